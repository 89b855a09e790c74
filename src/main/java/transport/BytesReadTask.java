/*
 * Defers one volume change: run casts the holder's primary to TransportStream and passes count to
 * setVolume; a primary of another type throws ClassCastException.
 */
package transport;

import app.codec.TaggedHolder;
import wire.TransportStream;

/** Hands a count to the holder's stream as its volume. */
public class BytesReadTask implements Runnable {
    private final TaggedHolder holder;
    private final int count;
    public final int kind;

    public BytesReadTask(TaggedHolder holder, int count, int kind) {
        this.holder = holder;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((TransportStream) holder.primary).setVolume(count);
    }
}
