package credentials;

/** Gives the tokens a client authenticates with; the holders that take one only keep it. */
public interface TokenSource {
}
