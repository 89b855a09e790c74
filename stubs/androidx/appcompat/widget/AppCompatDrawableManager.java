package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for appcompat's shared drawable manager (appcompat's classes need R classes that only
 * an Android Gradle build makes): get() gives the shared instance, whose resource manager looks
 * drawables up through the context.
 */
public final class AppCompatDrawableManager {
    private static AppCompatDrawableManager instance;
    public final ResourceManager resourceManager = new ResourceManager();

    public static synchronized AppCompatDrawableManager get() {
        if (instance == null) {
            instance = new AppCompatDrawableManager();
        }
        return instance;
    }

    public static final class ResourceManager {
        /**
         * Ignores failIfNotKnown and takes the drawable straight from the context, without
         * appcompat's tinting.
         */
        public Drawable getDrawable(Context context, int id, boolean failIfNotKnown) {
            return context.getDrawable(id);
        }
    }
}
