/*
 * Runs tasks on one dedicated executor thread and tracks the delayed ones as TaggedHolder entries,
 * each keeping its pending future in the secondary slot. enqueueAfterDelay and the start of
 * runDelayed both lock on the queue, so checking and clearing a future never interleaves with
 * scheduling. The task itself runs outside the lock, so a long task does not block scheduling.
 */
package async;

import app.codec.TaggedHolder;
import assertions.Assert;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs tasks one at a time on a thread of its own; delayed tasks stay listed until they run or are cancelled. */
public class AsyncQueue {
    private volatile Thread thread;
    /**
     * The factory records each thread it creates, so verifyIsCurrentThread compares against the
     * thread that actually runs the executor's tasks.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> thread = new Thread(task, "AsyncQueue"));
    public final List<TaggedHolder> delayedTasks = Collections.synchronizedList(new ArrayList<>());

    public synchronized TaggedHolder enqueueAfterDelay(TimerKind kind, long delayMs, Runnable task) {
        TaggedHolder delayed = new TaggedHolder(this, task);
        // The future is stored while this method still holds the lock, and runDelayed must take
        // the same lock first, so a timer that fires at once still finds secondary set.
        delayed.secondary = executor.schedule(() -> runDelayed(delayed), delayMs, TimeUnit.MILLISECONDS);
        delayedTasks.add(delayed);
        return delayed;
    }

    private void runDelayed(TaggedHolder delayed) {
        // Holding the lock means a task cannot be scheduled or cancelled while this check and
        // clear run.
        synchronized (this) {
            // A task cancelled after its timer fired has no future left.
            if (delayed.secondary == null) {
                return;
            }
            delayed.clearScheduledFuture();
        }
        ((Runnable) delayed.primary).run();
    }

    public void verifyIsCurrentThread() {
        // Reads the volatile field, so a caller on any thread sees the latest thread that the
        // factory created.
        Assert.hardAssert("Not on the AsyncQueue's thread: " + Thread.currentThread(), Thread.currentThread() == thread);
    }
}
