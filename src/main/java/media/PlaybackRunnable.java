/*
 * Moves a playing session's position forward one tick per run and reposts itself through the
 * Handler kept in the holder's primary slot.
 */
package media;

import android.os.Handler;
import app.codec.TaggedHolder;

/** Advances a playing session's position by a tick and runs again a tick later on the holder's handler. */
public class PlaybackRunnable implements Runnable {
    public static final long TICK_MS = 1000;
    private final TaggedHolder holder;

    public PlaybackRunnable(TaggedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        PlaybackSession session = (PlaybackSession) holder.tertiary;
        // Once playing is false, nothing reposts and the chain stops; three runs while playing
        // move the position from 0 to 3000.
        if (session.playing) {
            session.positionMs += TICK_MS;
            ((Handler) holder.primary).postDelayed(this, TICK_MS);
        }
    }
}
