/*
 * Starts a DetailsBuilder labelled with the object's simple class name, so an instance of Foo
 * gives Foo.
 */
package helpers;

import strings.DetailsBuilder;

public final class ObjectsUtils {
    public static DetailsBuilder toStringHelper(Object self) {
        return new DetailsBuilder(self.getClass().getSimpleName());
    }
}
