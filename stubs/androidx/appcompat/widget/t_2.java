package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for appcompat's shared drawable manager (appcompat is not served here): a() gives the
 * shared instance, whose field a looks drawables up through the context.
 */
public final class t_2 {
    private static t_2 instance;
    public final Lookup a = new Lookup();

    public static synchronized t_2 a() {
        if (instance == null) {
            instance = new t_2();
        }
        return instance;
    }

    public static final class Lookup {
        public Drawable g(Context context, int id, boolean failIfNotKnown) {
            return context.getDrawable(id);
        }
    }
}
