/*
 * Declares the downstream side of a flow: emit takes each value together with a continuation.
 */
package flow;

import coroutine.Resumable;

public interface FlowSink {
    Object emit(Object value, Resumable continuation);
}
