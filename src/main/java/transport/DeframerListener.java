/*
 * Declares the callbacks a deframer drives: a producer of input streams, an error, and changes to
 * enabled state and volume.
 */
package transport;

/** Receives what a deframer produces and the changes asked of the stream it feeds. */
public interface DeframerListener {
    void readStreams(StreamProducer producer);

    void onError(Throwable throwable);

    void setEnabledAsync(boolean enabled);

    void setVolumeAsync(int volume);
}
