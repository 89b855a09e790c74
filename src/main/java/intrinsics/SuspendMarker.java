/*
 * Holds one sentinel object, compared by identity, so no real result can ever be mistaken for it.
 */
package intrinsics;

public final class SuspendMarker {
    /** Answered by a call that suspended instead of finishing. */
    public static final Object COROUTINE_SUSPENDED = new Object();
}
