/*
 * Holds a mutable value beside a fixed integer kind and a fixed shared flag.
 */
package holders;

public class ValueHolder {
    public final int kind;
    public final boolean shared;
    public Object value;

    public ValueHolder(int kind, boolean shared) {
        this.kind = kind;
        this.shared = shared;
    }
}
