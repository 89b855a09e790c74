/*
 * Robolectric tests for TaggedHolder built four ways: over a ViewHost wrapping a RecyclerView,
 * from styled attributes, from a TimedCue list and from a WidgetContainer. Each test builds its
 * input by hand, so every expected value traces back to the lines before it.
 */
package app.codec;

import static android.R.attr.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import bridge.ViewHost;
import cues.TimedCue;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import recycler.Bucket;
import text.CueItem;
import widgets.*;

@RunWith(RobolectricTestRunner.class)
public class ViewsAndCuesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test public void skipsHiddenChildren() {
        RecyclerView rv = new RecyclerView(ctx);
        for (int i = 0; i < 4; i++) rv.addView(new View(ctx));
        TaggedHolder h = new TaggedHolder(new ViewHost(rv));
        ((Bucket) h.secondary).data = 2;
        assertEquals(3, h.findChildPosition(2));
        assertEquals(-1, h.findChildPosition(-1));
        assertEquals(-1, h.findChildPosition(3));
        assertSame(rv.getChildAt(3), h.getChildViewAt(2));
    }

    @Test public void readsStyledAttributes() {
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(textColor, "@android:color/white")
                .addAttribute(background, "@android:drawable/btn_default").addAttribute(textColorHint, "#ff0000").build();
        // Indices follow this array, not the attribute set: 0 is textColor, 1 is textColorHint and
        // 2 is background.
        TaggedHolder h = TaggedHolder.obtainStyled(ctx, set, new int[] {textColor, textColorHint, background}, 0, 0);
        assertEquals(0xffffffff, h.getColorStateList(0).getDefaultColor());
        assertEquals(0xffff0000, h.getColorStateList(1).getDefaultColor());
        assertNotNull(h.getDrawable(2));
        assertNotNull(h.getCachedDrawable(2));
        // Index 1 holds a color, so nothing is cached for it.
        assertNull(h.getCachedDrawable(1));
        h.recycleArray();
    }

    private static TimedCue cue(String t, float line, long s, long e) {
        return new TimedCue(new CueItem(t, null, null, null, line, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0, 0), s, e);
    }

    @Test public void timesAndLinesCues() {
        ArrayList<TimedCue> l = new ArrayList<>(List.of(cue("b", -Float.MAX_VALUE, 2, 3), cue("a", -Float.MAX_VALUE, 0, 5)));
        TaggedHolder h = new TaggedHolder(l);
        // Cues spanning 2..3 and 0..5 give four distinct times, sorted as 0, 2, 3, 5.
        assertEquals(4, h.getTimestampCount());
        long[] ts = {0, 2, 3, 5};
        for (int i = 0; i < 4; i++) assertEquals(ts[i], h.getTimestamp(i));
        // The first timestamp after 2 is 3, at index 2, and no timestamp follows 5, hence -1.
        assertEquals(2, h.findIndexForTime(2));
        assertEquals(-1, h.findIndexForTime(5));
        assertThrows(IllegalArgumentException.class, () -> h.getTimestamp(4));
        l.add(cue("p", 3, 1, 4));
        // At time 2, p, a and b are all active. p keeps its own item, while a and b, whose lines
        // were unset, get lines -1 and -2 in that order.
        List<CueItem> c = new TaggedHolder(l).getCues(2);
        assertSame(l.get(2).cue, c.get(0));
        for (int i = 1; i < 3; i++) {
            assertEquals("ab".substring(i - 1, i), c.get(i).text);
            assertEquals(-i, c.get(i).line, 0);
            assertEquals(1, c.get(i).lineType);
        }
    }

    @Test public void measuresConstrainedWidgets() {
        WidgetContainer c = new WidgetContainer();
        Widget a = new Widget(), b = new Widget();
        a.dimensionBehaviors[0] = DimensionBehaviour.MATCH_CONSTRAINT;
        c.children.addAll(List.of(a, b));
        TaggedHolder h = new TaggedHolder(c);
        h.collectConstrainedWidgets(c);
        assertEquals(List.of(a), h.primary);
        assertTrue(c.graph.dirty);
        a.dimensionRatio = 2;
        a.resolvedMatchDefault[0] = 4;
        // Widget a is MATCH_CONSTRAINT, yet the measurer is handed FIXED, and the width 20 it
        // reports is written back to a.
        assertTrue(h.measureWidget(1, (w, m) -> {
            assertEquals(DimensionBehaviour.FIXED, m.horizontalBehavior);
            m.measuredWidth = 20;
            m.measuredNeedsSolverPass = true;
        }, a));
        assertEquals(20, a.getWidth());
        c.minWidth = -5;
        c.minHeight = 50;
        // minWidth -5 is raised to 0 while minHeight 50 stays, and b's x ends equal to a's width
        // of 20.
        h.applyMeasuredSize(c, 1, 100, 10);
        assertEquals(0, c.minWidth);
        assertEquals(50, c.minHeight);
        assertEquals(10, c.getHeight()); // set while the minimum was cleared
        assertEquals(20, b.x);
    }
}
