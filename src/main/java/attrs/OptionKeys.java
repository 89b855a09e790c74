/*
 * Holds the shared default option key, named default; because OptionKey compares by identity,
 * lookups must use this instance.
 */
package attrs;

import keys.OptionKey;

public final class OptionKeys {
    public static final OptionKey DEFAULT_KEY = new OptionKey("default");
}
