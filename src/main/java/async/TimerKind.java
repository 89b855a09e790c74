/*
 * Labels delayed tasks; IndexedRunnable schedules its backfill under INDEX_BACKFILL.
 */
package async;

public enum TimerKind {
    INDEX_BACKFILL
}
