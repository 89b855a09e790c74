/*
 * Orders telemetry events by creation time, oldest first.
 */
package recycler;

import app.codec.TelemetryEvent;
import java.util.Comparator;

/** Orders a worker's queued events, oldest first. */
public class IndexComparator implements Comparator<TelemetryEvent> {
    public final int kind;

    public IndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(TelemetryEvent a, TelemetryEvent b) {
        // Long.compare avoids the overflow that subtracting timestamps could cause; equal
        // timestamps tie, so the queue releases those events in no fixed order.
        return Long.compare(a.timeMillis, b.timeMillis);
    }
}
