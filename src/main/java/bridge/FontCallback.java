/*
 * Declares the success and failure callbacks for a typeface load; DeliverRunnable calls deliver.
 */
package bridge;

import android.graphics.Typeface;

/** Gets a loaded typeface on the main looper, or fail(). */
public interface FontCallback {
    void deliver(Typeface typeface);

    void fail();
}
