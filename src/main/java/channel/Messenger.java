/*
 * Holds a concurrent map from id to endpoint, which AudioPlayer instances join at construction and
 * leave on dispose.
 */
package channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The channel that players talk over; each live player is known here under its id. */
public class Messenger {
    public final Map<String, Object> endpoints = new ConcurrentHashMap<>();
}
