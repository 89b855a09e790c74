/*
 * Defers one failure report: run casts the holder's primary to TransportStream and hands it the
 * stored error; a primary of another type throws ClassCastException.
 */
package transport;

import app.codec.TaggedHolder;
import wire.TransportStream;

/** Hands a deframing failure to the holder's stream. */
public class FailureTask implements Runnable {
    public final int kind;
    private final TaggedHolder holder;
    private final Throwable error;

    public FailureTask(int kind, TaggedHolder holder, Throwable error) {
        this.kind = kind;
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        ((TransportStream) holder.primary).deframeFailed(error);
    }
}
