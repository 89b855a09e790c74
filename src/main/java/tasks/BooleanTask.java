/*
 * Defers one enabled-state change: run casts the holder's primary to TransportStream and sets the
 * flag on it, so a primary of any other type throws ClassCastException.
 */
package tasks;

import app.codec.TaggedHolder;
import wire.TransportStream;

/** Hands a flag to the holder's stream as its enabled state. */
public class BooleanTask implements Runnable {
    private final TaggedHolder holder;
    private final boolean flag;
    public final int kind;

    public BooleanTask(TaggedHolder holder, boolean flag, int kind) {
        this.holder = holder;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((TransportStream) holder.primary).setEnabled(flag);
    }
}
