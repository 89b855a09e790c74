/*
 * Declares the per-value transform that MappingSink applies, given the flow context.
 */
package mapping;

import kernel.FlowContext;

public interface MapperFunction {
    Object apply(Object value, FlowContext context);
}
