/*
 * Builds an index from values to keys over a document map, a little at a time. The indexed set
 * remembers which keys are done, so each backfill call continues where the last one stopped, with
 * at most maxPerRun new documents per call.
 */
package store;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Adds index entries for documents written before the index existed: each run indexes up to
 * maxPerRun documents by their field value, in key order.
 */
public class IndexBackfill {
    public static long startDelay = 15_000;
    /**
     * Static and mutable; IndexedRunnable reads it at every reschedule, so a change applies from
     * the next run.
     */
    public static long regularDelay = 60_000;
    public final Map<String, String> documents;
    public final Map<String, Set<String>> index = new TreeMap<>();
    public final Set<String> indexed = new TreeSet<>();
    public final int maxPerRun;

    public IndexBackfill(Map<String, String> documents, int maxPerRun) {
        this.documents = documents;
        this.maxPerRun = maxPerRun;
    }

    /** Returns how many documents this run indexed. */
    public int backfill() {
        int count = 0;
        // Iterates a sorted copy, so keys are taken in ascending order and changes to documents
        // during the run do not disturb the loop.
        for (Map.Entry<String, String> document : new TreeMap<>(documents).entrySet()) {
            // With maxPerRun 0 the call returns 0 at once; a negative value never matches, so
            // every remaining document gets indexed.
            if (count == maxPerRun) {
                break;
            }
            // Keys already indexed are skipped without counting; with maxPerRun 2 and keys a, b
            // and c, successive runs index a and b, then c, then nothing.
            if (indexed.add(document.getKey())) {
                index.computeIfAbsent(document.getValue(), value -> new TreeSet<>()).add(document.getKey());
                count++;
            }
        }
        return count;
    }
}
