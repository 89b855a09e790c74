/*
 * Reads a font-family XML resource with a pull parser. The first start tag must be font-family.
 * After that, every font tag at any depth adds one entry built from its font, fontWeight and
 * fontStyle attributes, while all other tags are skipped.
 */
package res;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParserException;

import static android.R.attr.*;
import static org.xmlpull.v1.XmlPullParser.*;

public final class FontFamilyParser {
    /** Null when the root tag is not font-family. */
    public static FontFamilyEntry parse(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        FontFamilyEntry family = null;
        // Only start tags count; end tags, text and other events are passed over until the
        // document ends.
        for (int type; (type = parser.next()) != END_DOCUMENT; ) {
            if (type != START_TAG) continue;
            if (family == null) {
                if (!"font-family".equals(parser.getName())) return null;
                family = new FontFamilyEntry();
            } else if ("font".equals(parser.getName())) {
                // The TypedArray indexes follow this request array, so 0 is font, 1 is fontWeight
                // and 2 is fontStyle.
                TypedArray a = resources.obtainAttributes(parser, new int[] {font, fontWeight, fontStyle});
                // A missing attribute falls back to resource id 0, weight 400 or slant 0.
                family.fonts.add(new FontFamilyEntry.Font(a.getResourceId(0, 0), a.getInt(1, 400), a.getInt(2, 0)));
                // Recycling returns the TypedArray to the framework, so it must not be read after
                // this point.
                a.recycle();
            }
        }
        // A document with no start tag at all also returns null.
        return family;
    }
}
