/*
 * Wraps a downstream sink so that each value passes through a mapper, together with the flow
 * context, before it is emitted.
 */
package flow;

import coroutine.Resumable;
import kernel.FlowContext;
import mapping.MapperFunction;

/** Emits the mapper's result for each value downstream. */
public class MappingSink implements FlowSink {
    private final FlowSink sink;
    private final MapperFunction mapper;
    private final FlowContext context;

    public MappingSink(FlowSink sink, MapperFunction mapper, FlowContext context) {
        this.sink = sink;
        this.mapper = mapper;
        this.context = context;
    }

    @Override
    public Object emit(Object value, Resumable continuation) {
        // Returns the downstream result unchanged, so a suspend marker from the sink reaches the
        // caller; the mapper runs synchronously first.
        return sink.emit(mapper.apply(value, context), continuation);
    }
}
