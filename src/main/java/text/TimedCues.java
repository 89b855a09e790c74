/*
 * Declares index-based access to the cue change times and a lookup of cues by time; getCues
 * returns a raw List, so callers cast its elements themselves.
 */
package text;

import java.util.List;

/** Cues over time: the sorted event times at which the active cues change, and the cues at a time. */
public interface TimedCues {
    int getTimestampCount();

    int findIndexForTime(long timeUs);

    long getTimestamp(int index);

    List getCues(long timeUs);
}
