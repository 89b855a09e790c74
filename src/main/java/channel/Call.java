/*
 * Carries a method name plus arguments, which argument() reads as a map by key.
 */
package channel;

import java.util.Map;

/** A method-channel call: the method's name and its arguments, a map keyed by argument name. */
public class Call {
    public final String method;
    public final Object arguments;

    public Call(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        // Null arguments give null for every key, and arguments that are not a map fail the cast
        // with ClassCastException.
        return arguments == null ? null : ((Map<?, ?>) arguments).get(key);
    }
}
