/*
 * Pairs a cue with its start and end times in microseconds, all fixed at construction.
 */
package cues;

import text.CueItem;

public class TimedCue {
    public final CueItem cue;
    public final long startTimeUs, endTimeUs;

    public TimedCue(CueItem cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
