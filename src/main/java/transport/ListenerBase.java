/*
 * Adds one abstract hook, so each subclass chooses the thread or executor that runs every reported
 * task.
 */
package transport;

/** A listener source whose reports run on its own transport thread. */
public abstract class ListenerBase implements ListenerSource {
    public abstract void runOnTransportThread(Runnable task);
}
