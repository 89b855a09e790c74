/*
 * Holds one cue's content and layout values in final fields that are set once by the constructor;
 * nothing is computed, defaulted or checked here.
 */
package text;

import android.graphics.Bitmap;
import android.text.Layout;

/** A cue's text or bitmap with its layout; a line of -Float.MAX_VALUE means no line is set. */
public class CueItem {
    public final CharSequence text;
    public final Layout.Alignment textAlignment, multiRowAlignment;
    public final Bitmap bitmap;
    public final float line, position, textSize, size, bitmapHeight, shearDegrees;
    public final int lineType, lineAnchor, positionAnchor, textSizeType, windowColor, verticalType;
    public final boolean windowColorSet;

    /**
     * Parameters come in a different order from the field declarations: lineType and lineAnchor
     * follow line, positionAnchor follows position, textSizeType comes before textSize, and
     * windowColorSet before windowColor. Callers must match this order, not the field order, and
     * no value is validated, so -Float.MAX_VALUE passes through as the unset line.
     */
    public CueItem(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }
}
