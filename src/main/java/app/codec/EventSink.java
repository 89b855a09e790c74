/*
 * Declares the one-method sink that every sink, collector, runner and worker here implements.
 */
package app.codec;

public interface EventSink {
    void submit(TelemetryEvent event);
}
