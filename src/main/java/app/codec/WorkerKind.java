/*
 * Lists the worker kinds; WorkerName lowercases these constants, so CORE becomes core.
 */
package app.codec;

public enum WorkerKind {
    CORE, DATA_PROCESSOR
}
