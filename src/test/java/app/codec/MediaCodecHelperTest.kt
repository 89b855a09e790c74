/*
 * Tests MediaCodecHelper built with variant 0, and once with 23, against Robolectric's shadow
 * MediaCodec and hand-built inputs. Most checks call its short-named methods and compare their
 * results with fixed values.
 */
package app.codec

import android.content.Context
import android.media.*
import android.net.Uri
import android.view.Surface
import androidx.media3.common.ParserException
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodec.CodecConfig

@RunWith(RobolectricTestRunner::class)
class MediaCodecHelperTest {
    private val h = MediaCodecHelper(0)

    @Test fun createsCodecOrReleasesAndRethrows() {
        val boom = IllegalStateException("boom")
        // Two shadow decoders: ok.dec configures normally, while bad.dec throws boom from
        // onConfigured.
        ShadowMediaCodec.addDecoder("ok.dec", CodecConfig(64, 64) { _, _ -> })
        ShadowMediaCodec.addDecoder("bad.dec", CodecConfig(64, 64, object : CodecConfig.Codec {
            override fun process(i: ByteBuffer, o: ByteBuffer) {}
            override fun onConfigured(f: MediaFormat, s: Surface?, c: MediaCrypto?, fl: Int) = throw boom
        }))
        fun k(n: String) = h.k(U1.g_2(U1.e_2(n), MediaFormat(), null, null)) as m0_2
        val a = k("ok.dec")
        assertEquals("ok.dec", a.a!!.name)
        assertNull(a.b)
        // The very exception thrown during configuration must surface, not a wrapper around it.
        assertSame(boom, assertThrows(IllegalStateException::class.java) { k("bad.dec") })
    }

    @Test fun drmSessionForClearAndProtectedFormats() {
        val clear = D1.V_2(null)
        val prot = D1.V_2(byteArrayOf(1))
        assertEquals(0, h.e(clear))
        assertNull(h.d(H1.k_2(), clear))
        assertEquals(1, h.e(prot))
        assertEquals(6001, (h.d(H1.k_2(), prot) as H1.r_2).error.errorCode)
    }

    @Test fun parsesDateTime() {
        fun r(s: String) = h.r(Uri.EMPTY, x2.n_2(s.toByteArray()))
        // A trailing Z and no zone at all give the same value, so a time without a zone is read as
        // UTC.
        assertEquals(1704164645000L, r("2024-01-02T03:04:05Z"))
        // +01:00 takes 3,600,000 ms off the UTC reading and .678 adds 678 ms, so the result is
        // 3,599,322 below the first case.
        assertEquals(1704161045678L, r("2024-01-02T03:04:05.678+01:00"))
        assertEquals(1704164645000L, r("2024-01-02T03:04:05"))
        // A space in place of T, with no seconds, is rejected with ParserException.
        assertThrows(ParserException::class.java) { r("2024-01-02 03:04") }
    }

    @Test fun versionCheckBranches() {
        // The zzb stub returns re and the zza stub returns lo, so each case sets both values.
        fun t(re: Int, lo: Int) = h.selectModule(RuntimeEnvironment.getApplication(), "p", object : VersionPolicy.IVersions {
            override fun zzb(c: Context, s: String, b: Boolean) = re
            override fun zza(c: Context, s: String) = lo
        }).selection
        assertEquals(1, t(3, 5))
        assertEquals(-1, t(0, 2))
        assertEquals(0, t(0, 0))
    }

    @Test fun listRoundTrip() {
        val l = listOf("a", "", "ü x\n")
        // The sample covers an empty string, a non-ASCII letter, a space and a newline, and all of
        // them must survive m followed by o.
        assertEquals(l, h.o(h.m(l)))
    }

    @Test fun methodCallRepliesNull() {
        val r = bridge.ResultReply()
        h.onMethodCall(channel.Call("x", null), r)
        // isDone is checked before get, so the reply must be completed inside onMethodCall, even
        // for an unknown method with null arguments.
        assertTrue(r.isDone)
        assertNull(r.get())
    }

    @Test fun variant23ChecksMap() {
        val v = MediaCodecHelper(23)
        // With variant 23, y follows the d_2 flag stored under g_2.i; with variant 0 it gives true
        // even for false.
        assertTrue(v.y(mapOf(v4.g_2.i to s4.d_2(true))))
        assertFalse(v.y(mapOf(v4.g_2.i to s4.d_2(false))))
        assertTrue(h.y(mapOf(v4.g_2.i to s4.d_2(false))))
    }
}
