/*
 * Builds Typefaces from font resources with Android's font APIs. createFromFontFamily turns every
 * font of a FontFamilyEntry into one FontFamily, styles it through styled, stores it in the shared
 * LruMap under the list from makeCacheKey, and posts delivery to the callback on the main looper.
 * Impl applies the same styling to a single font file, with no cache and no callback. Because the
 * key is a List, a lookup matches only when it is built from equal values for all five parts.
 */
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.*;
import android.os.Handler;
import android.os.Looper;
import bridge.FontCallback;
import collection.LruMap;
import java.io.IOException;
import post.DeliverRunnable;
import res.FontFamilyEntry;

public final class TypefaceHelper {
    public static final LruMap cache = new LruMap();
    public static final Impl impl = new Impl();

    public static Object makeCacheKey(Resources resources, int id, String file, int cookie, int style) {
        return java.util.List.of(resources, id, file, cookie, style);
    }

    /** All the entry's fonts as one family, cached and posted to the callback. */
    public static Typeface createFromFontFamily(Context context, FontFamilyEntry entry, Resources resources, int id, String file, int cookie, int style, FontCallback callback) {
        FontFamily.Builder family = null;
        try {
            for (FontFamilyEntry.Font f : entry.fonts) {
                Font font = new Font.Builder(resources, f.id()).setWeight(f.weight()).setSlant(f.slant()).build();
                // The first font starts the builder and later fonts are added to it; an empty
                // fonts list leaves family null, which leads to failure.
                family = family == null ? new FontFamily.Builder(font) : family.addFont(font);
            }
        } catch (IOException e) {
            // Any unreadable font discards the fonts built so far, so the family is all or
            // nothing.
            family = null;
        }
        if (family == null) {
            // Failure is reported at once on the calling thread, while success reaches the
            // callback only later, through a posted runnable.
            callback.fail();
            return null;
        }
        Typeface typeface = styled(family, style);
        cache.put(makeCacheKey(resources, id, file, cookie, style), typeface);
        new Handler(Looper.getMainLooper()).post(new DeliverRunnable(13, callback, typeface));
        return typeface;
    }

    /** The font closest to the Typeface style (BOLD: weight 700), synthesized if need be. */
    static Typeface styled(FontFamily.Builder family, int style) {
        // Example: style BOLD|ITALIC gives FontStyle(700, 1), and NORMAL gives FontStyle(400, 0).
        return new Typeface.CustomFallbackBuilder(family.build())
                .setStyle(new FontStyle((style & Typeface.BOLD) != 0 ? 700 : 400, (style & Typeface.ITALIC) != 0 ? 1 : 0)).build();
    }

    public static final class Impl {
        /** Null when the resource can't be read as a font. */
        public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String file, int style) {
            try {
                return styled(new FontFamily.Builder(new Font.Builder(resources, id).build()), style);
            } catch (IOException e) {
                return null;
            }
        }
    }
}
