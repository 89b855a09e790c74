/*
 * Pairs a new platform MediaPlayer with its load configuration and effects, and keeps it in the
 * messenger's endpoint map for as long as it lives.
 */
package audio;

import android.content.Context;
import android.media.MediaPlayer;
import channel.Messenger;
import java.util.List;
import java.util.Map;

/** A platform player known on the messenger under its id until it is disposed. */
public class AudioPlayer {
    public final String id;
    public final Map<?, ?> loadConfiguration;
    public final List<Map<?, ?>> effects;
    public final boolean offloadSchedulingEnabled;
    public final MediaPlayer player;
    private final Messenger messenger;

    public AudioPlayer(Context context, Messenger messenger, String id, Map<?, ?> loadConfiguration, List<Map<?, ?>> effects, Boolean offload) {
        this.messenger = messenger;
        this.id = id;
        this.loadConfiguration = loadConfiguration;
        this.effects = effects;
        // Boolean.TRUE.equals treats a null offload flag as false instead of failing on unboxing.
        this.offloadSchedulingEnabled = Boolean.TRUE.equals(offload);
        player = new MediaPlayer();
        // Registration replaces any earlier player under the same id and makes this player visible
        // before the constructor returns.
        messenger.endpoints.put(id, this);
    }

    public void dispose() {
        player.release();
        // The two-argument remove drops the entry only while it still maps to this player, so
        // disposing a player that was replaced keeps its successor registered.
        messenger.endpoints.remove(id, this);
    }
}
