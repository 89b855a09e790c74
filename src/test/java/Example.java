/*
 * Exercises TaggedHolder as a method-call handler bound to a Messenger, then a MediaCodecHelper,
 * then a TaggedHolder built from a storage Uri, and prints each outcome. send turns every call
 * into "success" plus the reply value, or "error" plus the failure's message, so a failing call is
 * printed instead of ending the run.
 */
import android.content.Context;
import android.net.Uri;
import app.codec.MediaCodecHelper;
import app.codec.TaggedHolder;
import bridge.ResultReply;
import channel.Call;
import channel.Messenger;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Does a host's part: creates the project's classes, calls a few jobs with its own input and prints the answers. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Messenger messenger = new Messenger();
        TaggedHolder players = new TaggedHolder(messenger, context);
        System.out.println("init p1: " + send(players, "init", Map.of("id", "p1")));
        // A repeated id fails, so this prints an error and the first p1 stays registered.
        System.out.println("init p1 again: " + send(players, "init", Map.of("id", "p1")));
        System.out.println("players on the messenger: " + messenger.endpoints.keySet());
        // Disposing removes p1 from the endpoints and replies with an empty map.
        System.out.println("disposePlayer p1: " + send(players, "disposePlayer", Map.of("id", "p1")));
        // seek is not supported, so the reply fails with UnsupportedOperationException and its
        // message is printed.
        System.out.println("seek: " + send(players, "seek", Map.of()));

        MediaCodecHelper drm = new MediaCodecHelper(0);
        System.out.println("session for a clear format: " + drm.d(new H1.k_2(), new D1.V_2(null)));
        // The cast holds only if d returns an H1.r_2 for these arguments; anything else throws
        // ClassCastException.
        H1.r_2 session = (H1.r_2) drm.d(new H1.k_2(), new D1.V_2(new byte[] {1}));
        System.out.println("session for a protected format fails with code " + session.getError().getErrorCode());
        System.out.println("server time 2024-01-02T03:04:05.678+01:00 in ms: "
                + drm.r(Uri.EMPTY, new x2.n_2("2024-01-02T03:04:05.678+01:00\n".getBytes())));

        // A null second argument means no emulator host, so the URL starts from
        // StorageEndpoints.defaultBaseUri.
        TaggedHolder reference = new TaggedHolder(Uri.parse("gs://my-bucket/photos//cat.png"), null);
        System.out.println("storage URL: " + reference.secondary);
    }

    private static String send(TaggedHolder handler, String method, Map<String, Object> arguments) throws InterruptedException {
        ResultReply reply = new ResultReply();
        handler.onMethodCall(new Call(method, arguments), reply);
        try {
            // get blocks until the handler completes the reply, which onMethodCall does before it
            // returns.
            return "success " + reply.get();
        } catch (ExecutionException e) {
            // Only the cause's message is kept; its type and stack trace are dropped.
            return "error " + e.getCause().getMessage();
        }
    }
}
