/*
 * Collects name=value strings in call order and joins them inside braces after the class name when
 * printed; adding the same name twice keeps both entries.
 */
package strings;

import java.util.ArrayList;
import java.util.List;

/** Builds "Name{a=1, b=2}" from values added with their names. */
public class DetailsBuilder {
    private final String className;
    private final List<String> parts = new ArrayList<>();

    public DetailsBuilder(String className) {
        this.className = className;
    }

    public DetailsBuilder add(Object value, String name) {
        parts.add(name + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        // With nothing added this gives "Name{}"; add(1, "a") then add(null, "b") gives "Name{a=1,
        // b=null}", since string concatenation prints null as null.
        return className + "{" + String.join(", ", parts) + "}";
    }
}
