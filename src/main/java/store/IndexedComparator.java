/*
 * Compares TimedCue values by startTimeUs alone, earliest first; Long.compare avoids the overflow
 * a subtraction could cause, and equal start times give 0.
 */
package store;

import cues.TimedCue;
import java.util.Comparator;

/** Orders timed cues by start time. */
public class IndexedComparator implements Comparator<TimedCue> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(TimedCue a, TimedCue b) {
        return Long.compare(a.startTimeUs, b.startTimeUs);
    }
}
