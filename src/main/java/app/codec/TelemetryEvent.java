/*
 * Carries an enum-keyed value map and a creation timestamp, which IndexComparator uses to order
 * queued events from oldest to newest.
 */
package app.codec;

import java.util.EnumMap;
import java.util.Map;

/** One telemetry event: a value for each field it carries, stamped with the time it was made. */
public class TelemetryEvent {
    public final Map<FieldKey, Object> values = new EnumMap<>(FieldKey.class);
    public final long timeMillis = System.currentTimeMillis();
}
