/*
 * Holds mutable content tagged with a fixed integer kind.
 */
package slots;

public class Slot {
    public final int kind;
    public Object content;

    public Slot(int kind) {
        this.kind = kind;
    }
}
