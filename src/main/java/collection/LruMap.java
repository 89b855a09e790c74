/*
 * Evicts the least recently accessed entry as soon as an insertion pushes the size past 16.
 */
package collection;

import java.util.LinkedHashMap;

/** At most 16 entries; the least recently used goes first. */
public final class LruMap extends LinkedHashMap<Object, Object> {
    public LruMap() {
        // The third argument turns on access order, so get and put move an entry to the newest
        // end.
        super(16, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(java.util.Map.Entry<Object, Object> eldest) {
        return size() > 16;
    }
}
