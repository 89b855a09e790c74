package auth;

/** Provides a client's authentication; the holders that take one only keep it. */
public interface AuthProvider {
}
