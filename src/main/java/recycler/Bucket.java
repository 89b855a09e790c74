/*
 * Keeps 64 flags in a single long.
 */
package recycler;

/** A bit set of hidden child positions 0 to 63, all kept in data: setting a bit hides that child. */
public class Bucket {
    public long data;

    public boolean get(int index) {
        // Indexes from 64 up read as clear; otherwise the shift would wrap, and 1L << 64 would
        // test bit 0.
        return index < 64 && (data & (1L << index)) != 0;
    }

    public int countOnesBefore(int index) {
        // For data 0b1011 and index 3, the mask 0b111 leaves 0b011, which gives a count of 2.
        return index >= 64 ? Long.bitCount(data) : Long.bitCount(data & ((1L << index) - 1));
    }

    @Override
    public String toString() {
        return Long.toBinaryString(data);
    }
}
