/*
 * Builds a VIEW intent and tags it with the session's id under EXTRA_SESSION when a session was
 * given; with a null session the intent carries no extra.
 */
package tabs;

import android.content.Intent;

public class TabIntentBuilder {
    public static final String EXTRA_SESSION = "tabs.extra.SESSION";
    private final TabSession session;

    public TabIntentBuilder(TabSession session) {
        this.session = session;
    }

    public TabIntent build() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (session != null) {
            intent.putExtra(EXTRA_SESSION, session.id);
        }
        return new TabIntent(intent);
    }
}
