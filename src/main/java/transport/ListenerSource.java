package transport;

/** Whatever a deframer's listener reports back to. */
public interface ListenerSource {
}
