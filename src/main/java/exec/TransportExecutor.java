/*
 * Runs tasks one at a time, in the order submitted, on a single thread named transport.
 */
package exec;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The transport thread: runs its tasks one at a time, in order, on a thread of its own. */
public class TransportExecutor implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> new Thread(task, "transport"));

    @Override
    public void execute(Runnable task) {
        // A task that throws does not stop later tasks, because the single-thread executor
        // replaces a thread that dies.
        thread.execute(task);
    }
}
