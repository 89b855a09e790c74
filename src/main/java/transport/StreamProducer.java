/*
 * Callers keep calling next until a null return ends the sequence.
 */
package transport;

import java.io.InputStream;

public interface StreamProducer {
    /** The next stream, or null when there are no more. */
    InputStream next();
}
