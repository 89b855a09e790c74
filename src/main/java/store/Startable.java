/*
 * Declares a paired start and stop that take no arguments and return nothing.
 */
package store;

public interface Startable {
    void start();

    void stop();
}
