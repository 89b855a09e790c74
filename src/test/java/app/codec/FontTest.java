/*
 * Loads fonts through TaggedHolder.obtainStyled from an attribute set that holds only
 * android:fontFamily, asking for index 0 in BOLD. Each callback is recorded in got, as the
 * Typeface on delivery or the string fail on failure. Deliveries are posted to the main looper,
 * and Robolectric holds them until idle(), so the test can see the state both before and after
 * delivery.
 */
package app.codec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import bridge.FontCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontTest {
    final List<Object> got = new ArrayList<>();

    Typeface load(String fontFamily) {
        return TaggedHolder.obtainStyled(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.fontFamily, fontFamily).build(),
                new int[] {android.R.attr.fontFamily}, 0, 0).loadFont(0, Typeface.BOLD, new FontCallback() {
                    public void deliver(Typeface typeface) { got.add(typeface); }
                    public void fail() { got.add("fail"); }
                });
    }

    @Test
    public void fontFileAndFamilyAreDeliveredOnTheMainLooperAndCached() {
        for (String font : new String[] {"@font/rsfs10", "@font/family"}) {
            got.clear();
            Typeface typeface = load(font);
            assertNotNull(typeface);
            // A second load returns the cached instance.
            assertSame(typeface, load(font));
            // Nothing is delivered before the main looper runs.
            assertTrue(got.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            // Each of the two loads posted its own delivery of the same Typeface.
            assertEquals(List.of(typeface, typeface), got);
        }
    }

    @Test
    public void valueOutsideResFailsAndPlainValueGivesNull() {
        // A reference outside the font resources fails at once and returns null.
        assertNull(load("@string/outside"));
        assertEquals(List.of("fail"), got);
        // A plain family name returns null with no callback at all, so got still holds only the
        // one fail.
        assertNull(load("sans-serif"));
        assertEquals(List.of("fail"), got);
    }
}
