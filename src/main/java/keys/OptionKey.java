/*
 * Carries a name used only by toString; lookups must use the same instance, such as
 * OptionKeys.DEFAULT_KEY.
 */
package keys;

/** A custom option's key, equal only to itself. */
public final class OptionKey {
    public final String name;

    public OptionKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
