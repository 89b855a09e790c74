package remote;

/** A client's remotely fetched settings; the holders that take one only keep it. */
public interface RemoteConfig {
}
