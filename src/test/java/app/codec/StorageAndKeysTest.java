/*
 * Tests TaggedHolder in roles built on an AsyncQueue, key material and SQLite: subchannel
 * arguments, delayed and cancelled tasks, an index backfill scheduler, reflective method calls,
 * AES-EAX and AES-CMAC keys, and cursor helpers. onQ submits a callable to the queue's executor
 * and waits for it, so code that must run on the queue thread does so. end shuts that executor
 * down after every test, which also drops any task still pending.
 */
package app.codec;

import static async.TimerKind.INDEX_BACKFILL;
import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import async.AsyncQueue;
import attrs.*;
import bytes.ByteArray;
import bytes.SecretBytes;
import cmac.*;
import eax.*;
import java.io.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import store.IndexBackfill;

@RunWith(RobolectricTestRunner.class)
public class StorageAndKeysTest {
    final AsyncQueue q = new AsyncQueue();
    @After public void end() { q.executor.shutdownNow(); }
    <T> T onQ(Callable<T> c) throws Exception { return q.executor.submit(c).get(); }
    /**
     * Returns the message of the expected NullPointerException, and fails if none is thrown.
     */
    String npe(ThrowingRunnable r) { return assertThrows(NullPointerException.class, r).getMessage(); }

    @Test public void subchannelArgs() {
        var a = List.of("h:1");
        var at = new AttrBundle(Map.of("k", 1));
        Object[][] o = {{OptionKeys.DEFAULT_KEY, "v"}};
        // Each missing argument throws with its own message, checked in argument order.
        assertEquals("addresses are not set", npe(() -> new TaggedHolder(null, at, o)));
        assertEquals("attrs", npe(() -> new TaggedHolder(a, null, o)));
        assertEquals("customOptions", npe(() -> new TaggedHolder(a, at, null)));
        var h = new TaggedHolder(a, at, o);
        // createCopy shares the option rows themselves instead of copying them.
        assertSame(o[0], h.createCopy().customOptions[0]);
        assertEquals("v", h.findCustomOption());
        // DEFAULT_KEY prints as default, yet a plain string default is not found, so lookup goes
        // by the key object and not by its text.
        assertNull(new TaggedHolder(a, at, new Object[][] {{"default", "v"}}).findCustomOption());
        // toString lists addresses, attributes and options, with each option row shown as [key,
        // value].
        assertEquals("TaggedHolder{addrs=[h:1], attrs={k=1}, customOptions=[[default, v]]}", h.toString());
    }

    @Test public void delayedTask() throws Exception {
        var f = new CompletableFuture<Thread>();
        // Cancelled while the queue is busy; if run, f gets null.
        onQ(() -> { q.enqueueAfterDelay(INDEX_BACKFILL, 0, () -> f.complete(null)).cancelDelayed(); return 0; });
        // Enqueued from the test thread with a 9 ms delay, this task records the thread it runs
        // on.
        q.enqueueAfterDelay(INDEX_BACKFILL, 9, () -> f.complete(Thread.currentThread()));
        // f receives the queue's own thread, which also shows that the cancelled task never ran
        // first.
        assertSame(onQ(Thread::currentThread), f.get(5, TimeUnit.SECONDS));
        // Both tasks are gone from delayedTasks: one ran and one was cancelled.
        assertTrue(onQ(q.delayedTasks::isEmpty));
        // Cancelling from outside the queue thread fails with AssertionError.
        assertThrows(AssertionError.class, q.enqueueAfterDelay(INDEX_BACKFILL, 60_000, () -> {})::cancelDelayed);
    }

    @Test public void backfillScheduler() throws Exception {
        var b = new IndexBackfill(Map.of("d1", "a", "d2", "b"), 9);
        var s = new TaggedHolder(b, q);
        // startDelay is static, so it is saved here and restored in finally to keep other tests
        // unaffected.
        var d = IndexBackfill.startDelay;
        IndexBackfill.startDelay = 1;
        try {
            // Starting and stopping within one queue task leaves nothing scheduled and the index
            // untouched.
            onQ(() -> { s.start(); s.stop(); return 0; });
            assertTrue(onQ(q.delayedTasks::isEmpty) && b.index.isEmpty());
            onQ(() -> { s.start(); return 0; });
            // Polls through the queue every 5 ms, up to 1000 times, until the backfill has written
            // the index.
            for (int i = 0; onQ(b.index::isEmpty); Thread.sleep(5)) assertTrue(i++ < 1000);
            // The document-to-value map comes out inverted: each value lists its documents.
            assertEquals("{a=[d1], b=[d2]}", b.index.toString());
            // After the run, exactly the holder's primary stays queued as a delayed task.
            assertEquals(List.of(s.primary), onQ(() -> List.copyOf(q.delayedTasks)));
        } finally {
            IndexBackfill.startDelay = d;
        }
    }

    /**
     * Builds a method holder from a return type, a name and parameter types; a null return type
     * still finds charAt below.
     */
    TaggedHolder m(Class r, String n, Class... p) { return new TaggedHolder(r, n, p, 0); }
    @Test public void reflectiveMethod() throws Exception {
        // The first argument holds the call arguments and the second the target, so length on abc
        // gives 3.
        assertEquals(3, m(int.class, "length").invokeMethod(null, "abc"));
        // A private class: size is on its public superclass.
        assertEquals(2, m(int.class, "size").invokeMethod(null, Arrays.asList(1, 2)));
        // length returns int, so asking for a String return type finds nothing.
        assertNull(m(String.class, "length").findMethod(String.class));
        // The quiet variant ignores a method that does not exist.
        m(null, "nope").invokeMethodQuietly(null, "x");
        // The quiet variant still lets the called method's own exception through, here from
        // charAt(5) on an empty string.
        assertThrows(StringIndexOutOfBoundsException.class, () -> m(null, "charAt", int.class).invokeMethodQuietly(new Object[] {5}, ""));
        var r = new StringReader("");
        r.close();
        // read on a closed reader throws IOException, which invokeMethodOrThrow rethrows as an
        // AssertionError with that cause.
        assertTrue(assertThrows(AssertionError.class, () -> m(null, "read").invokeMethodOrThrow(null, r)).getCause() instanceof IOException);
    }

    interface Build { Object of(TaggedHolder h) throws Exception; }
    /**
     * n below 0 gives no key material, otherwise n zero bytes; a null id means no ID.
     */
    TaggedHolder key(Object p, int n, Integer id) {
        return new TaggedHolder(p, n < 0 ? null : new SecretBytes(ByteArray.copyFrom(new byte[n])), id, 0);
    }

    // No params/material, bad size, no ID, unwanted ID; then valid.
    void rejects(Build b, Object pre, Object raw) throws Exception {
        // pre is the prefixed variant, which needs an ID; raw is NO_PREFIX, which must have none.
        for (TaggedHolder h : List.of(key(null, 16, null), key(pre, -1, 1), key(raw, 32, null), key(pre, 16, null), key(raw, 16, 1)))
            assertThrows(GeneralSecurityException.class, () -> b.of(h));
        assertNotNull(b.of(key(pre, 16, 1)));
    }
    byte[] prefix(CmacVariant v, Integer id) throws Exception {
        // Only the output prefix bytes are returned.
        return key(new CmacParameters(16, v), 16, id).buildAesCmacKey().outputPrefix.data;
    }

    @Test public void aesEaxAndCmacKeys() throws Exception {
        rejects(TaggedHolder::buildAesEaxKey, new EaxParameters(16, EaxVariant.TINK), new EaxParameters(16, EaxVariant.NO_PREFIX));
        rejects(TaggedHolder::buildAesCmacKey, new CmacParameters(16, CmacVariant.TINK), new CmacParameters(16, CmacVariant.NO_PREFIX));
        // The ID's four bytes follow in big-endian order after a leading 1 for TINK or a leading 0
        // for LEGACY; NO_PREFIX gives no bytes at all.
        assertArrayEquals(new byte[] {1, 1, 2, 3, 4}, prefix(CmacVariant.TINK, 0x01020304));
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4}, prefix(CmacVariant.LEGACY, 0x01020304));
        assertArrayEquals(new byte[0], prefix(CmacVariant.NO_PREFIX, null));
        var h = key(new EaxParameters(16, EaxVariant.TINK), 16, 0x01020304);
        var eax = h.buildAesEaxKey();
        assertArrayEquals(new byte[] {1, 1, 2, 3, 4}, eax.outputPrefix.data);
        // The built key keeps the holder's own parameter and key byte objects, not copies of them.
        assertSame(h.primary, eax.parameters);
        assertSame(h.secondary, eax.keyBytes);
        assertEquals(0x01020304, (int) eax.idRequirement);
        // Swapping in CMAC parameters builds a CMAC key on the same key bytes.
        h.primary = new CmacParameters(16, CmacVariant.TINK);
        assertSame(h.secondary, h.buildAesCmacKey().keyBytes);
    }

    @Test public void sqliteRows() {
        // A null path gives an in-memory database, which is closed at the end.
        var db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t(n TEXT, v INT)");
        db.execSQL("INSERT INTO t VALUES(?,?),(?,?)", new Object[] {"a", 1, "b", 2});
        var all = new TaggedHolder(db, "SELECT n FROM t ORDER BY v", null, 0);
        var seen = new StringBuilder();
        // forEachRow visits the rows in query order and returns how many it visited.
        assertEquals(2, all.forEachRow(c -> seen.append(c.getString(0))));
        assertEquals("ab", seen.toString());
        // forFirstRow visits at most one row and returns how many it visited.
        assertEquals(1, all.forFirstRow(c -> {}));
        assertEquals("a", all.mapFirstRow(c -> c.getString(0)));
        var w = new TaggedHolder(db, "SELECT v FROM t WHERE n = ? AND v > ?", null, 0);
        // Arguments bind to the ? marks in order, so n = b and v > 1 match the row with v 2.
        w.setArgs("b", 1);
        assertEquals(2L, w.mapFirstRow(c -> c.getLong(0)));
        w.setArgs("b", 2);
        // No row has v > 2, so the callback never runs and the count is 0; mapFirstRow then gives
        // null.
        assertEquals(0, w.forFirstRow(c -> fail()));
        assertNull(w.mapFirstRow(c -> 1));
        Cursor[] cur = {null};
        assertThrows(IllegalStateException.class, () -> all.forEachRow(c -> { cur[0] = c; throw new IllegalStateException(); }));
        // The cursor is closed even when the callback throws.
        assertTrue(cur[0].isClosed());
        db.close();
    }
}
