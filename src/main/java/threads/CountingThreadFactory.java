/*
 * Creates plain threads named loader-thread- followed by a counter that starts at 0 and rises by
 * one for each thread.
 */
package threads;

import java.util.concurrent.ThreadFactory;

/** Names each new thread with the next count. */
public class CountingThreadFactory implements ThreadFactory {
    public final int kind;
    public int count;

    public CountingThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized Thread newThread(Runnable task) {
        // synchronized keeps two concurrent calls from reading the same count, so names stay
        // distinct: loader-thread-0, then loader-thread-1.
        return new Thread(task, "loader-thread-" + count++);
    }
}
