/*
 * Ends a worker chain by writing each event's value map to the debug log under the tag Telemetry.
 */
package app.codec;

import android.util.Log;

/** The last sink of the worker chain: logs each event's values. */
public class DefaultSink implements EventSink {
    @Override
    public void submit(TelemetryEvent event) {
        Log.d("Telemetry", String.valueOf(event.values));
    }
}
