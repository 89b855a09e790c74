/*
 * Holds an emulator's host name and port, both fixed at construction.
 */
package emulator;

/** Where a local storage emulator listens. */
public class EmulatorHost {
    public final String host;
    public final int port;

    public EmulatorHost(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
