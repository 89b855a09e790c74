/*
 * Declares the upstream side that pushes values into a FlowSink, possibly through a MappingSink.
 */
package flow;

import coroutine.Resumable;

/** A cold flow: collect emits each value to the sink and answers its result or the suspend marker. */
public interface FlowSource {
    Object collect(FlowSink sink, Resumable continuation);
}
