/*
 * Samples incoming events into a keyed field map: the keys already in the map decide which values
 * are kept, and each event overwrites all of them.
 */
package app.codec;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** A pipeline processor that takes each event's values for the keys in its field map. */
public class FieldCollector implements EventSink {
    public boolean active;
    public Object currentSession;
    public TelemetryEvent lastEvent;
    public long startTime, pauseTime, flushTime;
    public int state, mode;
    public ConfigRef config;
    public HashMap<FieldKey, Object> fields;
    public AtomicBoolean running;

    @Override
    public void submit(TelemetryEvent event) {
        // Only keys already present in fields are read, and none are added here, so fields must
        // hold the wanted keys before the first submit.
        for (FieldKey key : fields.keySet()) {
            // Replacing the value of an existing key is not a structural change, so keySet
            // iteration does not fail; a key the event lacks is set to null.
            fields.put(key, event.values.get(key));
        }
        lastEvent = event;
    }
}
