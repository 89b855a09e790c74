/*
 * Stores what a deframer reports (failure, enabled state and volume) in volatile fields, so a
 * write made on the executor's thread is seen by threads that read them later. Every task is run
 * through the TransportExecutor given at construction.
 */
package wire;

import exec.TransportExecutor;
import transport.ListenerBase;

/** A stream fed by a deframer; what the deframer reports reaches it on its transport executor. */
public class TransportStream extends ListenerBase {
    private final TransportExecutor executor;
    public volatile Throwable failure;
    public volatile boolean enabled;
    public volatile int volume;

    public TransportStream(TransportExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void runOnTransportThread(Runnable task) {
        executor.execute(task);
    }

    public void deframeFailed(Throwable cause) {
        // A later failure overwrites an earlier one; only the last is kept.
        failure = cause;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
