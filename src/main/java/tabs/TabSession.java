/*
 * Each instance gets its own random UUID string as id, so two sessions never share an id by
 * construction.
 */
package tabs;

import java.util.UUID;

/** A custom-tab session; intents built for it carry its id. */
public class TabSession {
    public final String id = UUID.randomUUID().toString();
}
