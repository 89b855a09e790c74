/*
 * Builds worker names only from a WorkerKind, as the lowercased constant name.
 */
package app.codec;

public final class WorkerName {
    public final String name;

    private WorkerName(String name) {
        this.name = name;
    }

    public static WorkerName of(WorkerKind kind) {
        return new WorkerName(kind.name().toLowerCase());
    }
}
