/*
 * Relays events to a delegate sink, either directly or through a priority queue that is drained
 * completely on every submit.
 */
package app.codec;

import java.util.PriorityQueue;

/** Hands each submitted event to its delegate, through its queue's order when it has one. */
public class TaskWorker implements EventSink {
    public final WorkerName name;
    public final boolean daemon;
    public PriorityQueue<TelemetryEvent> queue;
    public EventSink delegate;

    public TaskWorker() {
        // The default worker is named core, from WorkerKind.CORE, and is not a daemon.
        this(WorkerName.of(WorkerKind.CORE), false);
    }

    public TaskWorker(WorkerName name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public void submit(TelemetryEvent event) {
        // Without a queue, each event reaches the delegate on the caller's thread before submit
        // returns.
        if (queue == null) {
            delegate.submit(event);
            return;
        }
        queue.add(event);
        // Polls until the queue is empty, so no event stays queued once submit returns; events
        // leave in the order of the queue's comparator, not their arrival order.
        for (TelemetryEvent next; (next = queue.poll()) != null; ) {
            delegate.submit(next);
        }
    }
}
