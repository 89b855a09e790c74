/*
 * Keeps a loop that reschedules itself: each run backfills the IndexBackfill held in the holder's
 * tertiary slot, then enqueues itself again on the AsyncQueue in the secondary slot.
 */
package runnables;

import app.codec.TaggedHolder;
import async.AsyncQueue;
import async.TimerKind;
import store.IndexBackfill;

/** Kind 7: runs the scheduler holder's backfill, then schedules the next run, kept in primary for stop. */
public class IndexedRunnable implements Runnable {
    private final TaggedHolder holder;
    public final int kind;

    public IndexedRunnable(TaggedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((IndexBackfill) holder.tertiary).backfill();
        // Backfill runs first, so an exception there ends the loop; the new handle replaces
        // primary, so primary always refers to the latest pending run.
        holder.primary = ((AsyncQueue) holder.secondary).enqueueAfterDelay(TimerKind.INDEX_BACKFILL, IndexBackfill.regularDelay, this);
    }
}
