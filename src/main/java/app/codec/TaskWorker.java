package app.codec;

import java.util.PriorityQueue;

/** Queues submitted events in its queue's order when it has one, else hands each to its delegate. */
public class TaskWorker implements EventSink {
    public final WorkerName name;
    public final boolean daemon;
    public PriorityQueue<TelemetryEvent> queue;
    public EventSink delegate;

    public TaskWorker() {
        this(WorkerName.of(WorkerKind.CORE), false);
    }

    public TaskWorker(WorkerName name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public void submit(TelemetryEvent event) {
        if (queue != null) {
            queue.add(event);
        } else if (delegate != null) {
            delegate.submit(event);
        }
    }
}
