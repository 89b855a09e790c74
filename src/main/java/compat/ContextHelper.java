/*
 * Looks up a color state list through the Context and returns null for a missing resource instead
 * of an exception.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;

public final class ContextHelper {
    /** The color state list of a resource id, or null when the id names none. */
    public static ColorStateList getColorStateList(Context context, int id) {
        try {
            return context.getColorStateList(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
