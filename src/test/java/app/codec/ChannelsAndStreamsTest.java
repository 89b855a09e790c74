/*
 * Tests TaggedHolder in several roles through its public fields and callbacks: an audio player
 * channel on a Messenger, a deframer listener on a TransportExecutor, a mapped flow, a shared
 * loader, and storage URL building. Each role comes from a different constructor argument list,
 * and the asserts read back what the calls left in the holder's fields.
 */
package app.codec;

import static org.junit.Assert.*;

import android.net.Uri;
import audio.AudioPlayer;
import bridge.ResultReply;
import channel.Call;
import channel.Messenger;
import emulator.EmulatorHost;
import exec.TransportExecutor;
import flow.FlowSource;
import intrinsics.SuspendMarker;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import kernel.FlowContext;
import loader.LoaderState;
import mapping.MapperFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import storage.StorageEndpoints;
import unit.VoidResult;
import wire.TransportStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelsAndStreamsTest {
    /**
     * singletonMap accepts a null value, so a null id still sends a one-entry map.
     */
    static ResultReply call(TaggedHolder h, String method, String id) {
        ResultReply r = new ResultReply();
        h.onMethodCall(new Call(method, Collections.singletonMap("id", id)), r);
        return r;
    }

    @Test
    public void audioPlayers() throws Exception {
        Messenger m = new Messenger();
        TaggedHolder h = new TaggedHolder(m, RuntimeEnvironment.getApplication());
        // A successful init replies with null.
        assertNull(call(h, "init", "a").get());
        assertNull(call(h, "init", "b").get());
        // Each init registers a player in the messenger's endpoints under its id.
        assertEquals(Set.of("a", "b"), m.endpoints.keySet());
        AudioPlayer a = (AudioPlayer) m.endpoints.get("a");
        // A second init for a taken id fails, and the first player stays in place.
        assertThrows(ExecutionException.class, call(h, "init", "a")::get);
        assertSame(a, m.endpoints.get("a"));
        // Dispose replies with an empty map, removes the entry and releases the MediaPlayer, whose
        // shadow then reports END.
        assertEquals(Map.of(), call(h, "disposePlayer", "a").get());
        assertFalse(m.endpoints.containsKey("a"));
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(a.player).getState());
        // An unknown id is not an error: the reply is still an empty map.
        assertEquals(Map.of(), call(h, "disposePlayer", "x").get());
        call(h, "disposeAllPlayers", null).get();
        assertTrue(m.endpoints.isEmpty());
        // An unhandled method fails with UnsupportedOperationException, which get wraps in
        // ExecutionException.
        assertTrue(assertThrows(ExecutionException.class, call(h, "seek", null)::get).getCause() instanceof UnsupportedOperationException);
    }

    @Test
    public void deframerListener() throws Exception {
        // Three counts, one each for the error, enabled and volume calls below; readStreams never
        // reaches the stream.
        CountDownLatch done = new CountDownLatch(3);
        Set<String> threads = ConcurrentHashMap.newKeySet();
        TransportExecutor ex = new TransportExecutor();
        // Each override records the current thread name, so the test can check where every call
        // ran.
        TransportStream s = new TransportStream(ex) {
            void rec() { threads.add(Thread.currentThread().getName()); done.countDown(); }
            @Override public void deframeFailed(Throwable c) { super.deframeFailed(c); rec(); }
            @Override public void setEnabled(boolean on) { super.setEnabled(on); rec(); }
            @Override public void setVolume(int v) { super.setVolume(v); rec(); }
        };
        TaggedHolder h = new TaggedHolder(ex, s);
        List<InputStream> in = List.of(new ByteArrayInputStream(new byte[1]), new ByteArrayInputStream(new byte[2]));
        Iterator<InputStream> it = in.iterator();
        // The producer yields two streams and then null, and readStreams keeps pulling until that
        // null.
        h.readStreams(() -> it.hasNext() ? it.next() : null);
        // The streams end up in tertiary, an ArrayDeque, in the order they were produced.
        assertEquals(in, new ArrayList<>((ArrayDeque<?>) h.tertiary));
        Throwable t = new IOException();
        h.onError(t);
        h.setEnabledAsync(true);
        h.setVolumeAsync(7);
        // The wait is capped at five seconds, so a call that never reaches the executor fails the
        // test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // All three calls ran on the executor's thread named transport, never on the test thread.
        assertEquals(Set.of("transport"), threads);
        // countDown runs after each super call, and a latch makes writes before countDown visible
        // after await, so these reads see the values written there.
        assertTrue(s.failure == t && s.enabled && s.volume == 7);
    }

    @Test
    public void mappedFlow() {
        // An empty FlowContext, used only for its identity.
        FlowContext ctx = new FlowContext() {};
        List<Object> got = new ArrayList<>();
        FlowSource src = (sink, c) -> { for (int i = 1; i <= 3; i++) sink.emit(i, c); return "done"; };
        // The mapper returns null for any other context, so getting 10, 20 and 30 proves that
        // collect passes ctx through to it.
        MapperFunction times10 = (v, x) -> x == ctx ? (Integer) v * 10 : null;
        // The source returns "done", yet collect returns VoidResult.INSTANCE once the source
        // completes normally.
        assertSame(VoidResult.INSTANCE, new TaggedHolder(src, times10, ctx, 0).collect((v, c) -> got.add(v), null));
        assertEquals(List.of(10, 20, 30), got);
        Object marker = SuspendMarker.COROUTINE_SUSPENDED;
        // When the source returns the suspension marker, collect hands back that same marker
        // instead of VoidResult.
        assertSame(marker, new TaggedHolder((FlowSource) (k, c) -> marker, times10, ctx, 0).collect(null, null));
    }

    @Test
    public void sharedLoader() throws Exception {
        TaggedHolder h = TaggedHolder.createSharedInstance();
        // Every call returns the same holder.
        assertSame(h, TaggedHolder.createSharedInstance());
        // The holder's tertiary is the very ExecutorService held by its LoaderState.
        assertSame(h.tertiary, ((LoaderState) h.primary).executorService);
        // Tasks run on threads named by a counter, like those CountingThreadFactory creates.
        assertTrue(((ExecutorService) h.tertiary).submit(() -> Thread.currentThread().getName()).get().matches("loader-thread-\\d+"));
    }

    static String url(String uri, EmulatorHost e) {
        return new TaggedHolder(Uri.parse(uri), e).secondary.toString();
    }

    @Test
    public void storageUrl() {
        // An object path is percent-encoded as a single segment: dir/file.png becomes
        // dir%2Ffile.png after /o/.
        String base = StorageEndpoints.defaultBaseUri + "/b/bucket", o = "/o/dir%2Ffile.png";
        assertEquals(base + o, url("gs://bucket/dir/file.png", null));
        // An emulator host and port replace the default base with a plain http URL that ends in
        // /v0.
        assertEquals("http://localhost:9199/v0/b/bucket" + o, url("gs://bucket/dir/file.png", new EmulatorHost("localhost", 9199)));
        // A bucket with no object path gives the bucket URL with no /o part, whether or not a
        // trailing slash is present.
        assertEquals(base, url("gs://bucket", null));
        assertEquals(base, url("gs://bucket/", null));
    }
}
