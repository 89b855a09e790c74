package kernel;

/** The context a flow is collected in, handed to its mappers. */
public interface FlowContext {
}
