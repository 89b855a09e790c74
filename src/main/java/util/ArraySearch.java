/*
 * Binary-searches a sorted long array, narrowing low and high around the answer until they meet.
 */
package util;

public final class ArraySearch {
    /**
     * The index of the first element of the sorted array above value, or equal to it when
     * inclusive; the array's length when there is none.
     */
    public static int searchCeil(long[] array, long value, boolean inclusive) {
        int low = 0, high = array.length;
        while (low < high) {
            // >>> 1 halves the sum as an unsigned value, so the midpoint stays correct even when
            // low + high passes Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        // Example with {1, 3, 3, 5} and 3: inclusive gives 1 and exclusive gives 3; value 6 gives
        // 4, and an empty array gives 0.
        return low;
    }
}
