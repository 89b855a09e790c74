/*
 * Holds the playing flag and the position in milliseconds that PlaybackRunnable advances.
 */
package media;

/** A session's playback state: its position advances while it plays. */
public class PlaybackSession {
    public boolean playing;
    public long positionMs;
}
