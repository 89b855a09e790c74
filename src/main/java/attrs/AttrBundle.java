/*
 * Wraps a string-keyed attribute map in an unmodifiable view, and prints as that map.
 */
package attrs;

import java.util.Collections;
import java.util.Map;

/** An immutable set of attributes. */
public final class AttrBundle {
    /**
     * The shared EMPTY bundle wraps an empty map, so it prints as {}.
     */
    public static final AttrBundle EMPTY = new AttrBundle(Collections.emptyMap());
    public final Map<String, Object> data;

    public AttrBundle(Map<String, Object> data) {
        this.data = Collections.unmodifiableMap(data);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
