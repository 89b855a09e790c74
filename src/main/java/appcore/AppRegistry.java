/*
 * Keeps every constructed app in a static map keyed by name, which getApp reads, throwing when no
 * app has that name.
 */
package appcore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An app, registered under its name when made. */
public class AppRegistry {
    private static final Map<String, AppRegistry> APPS = new ConcurrentHashMap<>();
    public final String name;

    public AppRegistry(String name) {
        this.name = name;
        // Registration happens before construction ends; a second app with the same name replaces
        // the first, and a null name throws, because ConcurrentHashMap rejects null keys.
        APPS.put(name, this);
    }

    public static AppRegistry getApp(String name) {
        AppRegistry app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("No app named " + name);
        }
        return app;
    }
}
