/*
 * One helper loads a drawable through the Context's own getDrawable; the other returns its
 * argument unchanged or throws NullPointerException with the given message when it is null.
 */
package support;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class SupportUtils {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
