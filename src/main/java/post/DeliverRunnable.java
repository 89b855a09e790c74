/*
 * Packs a callback and its typeface into a record, so posting it to a Handler delivers the font on
 * that Handler's thread.
 */
package post;

import android.graphics.Typeface;
import bridge.FontCallback;

/** Hands the typeface to the callback on the looper it is posted to. */
public record DeliverRunnable(int kind, FontCallback callback, Typeface typeface) implements Runnable {
    @Override
    public void run() {
        callback.deliver(typeface);
    }
}
