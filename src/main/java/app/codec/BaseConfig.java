/*
 * Holds an owner, a listener, an enabled flag and a worker, which StageConfig takes as its base.
 */
package app.codec;

public class BaseConfig {
    public Object owner;
    public Object listener;
    public boolean enabled;
    public TaskWorker worker;

    public BaseConfig(Object owner) {
        this.owner = owner;
    }
}
