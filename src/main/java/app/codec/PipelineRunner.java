/*
 * Fans each event out to every processor of its pipeline, in list order.
 */
package app.codec;

/** Hands each event to the pipeline's processors in order. */
public class PipelineRunner implements EventSink {
    public final PipelineConfig pipeline;

    public PipelineRunner(PipelineConfig pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void submit(TelemetryEvent event) {
        // The list is read again on each submit, so processors added to the config later take
        // part, and the list must be set before the first event.
        for (EventSink processor : pipeline.processors) {
            processor.submit(event);
        }
    }
}
