/*
 * Holds a fixed kind plus a mutable url and handleCodeInApp flag.
 */
package settings;

/** What an action-code settings object is built from; kind 1 is the default settings. */
public class SettingsBuilder {
    public final int kind;
    public String url;
    public boolean handleCodeInApp;

    public SettingsBuilder(int kind) {
        this.kind = kind;
    }
}
