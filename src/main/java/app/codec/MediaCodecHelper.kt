/*
 * Implements many small callback interfaces in one class whose methods mostly stand alone and
 * share no mutable state; only variant, fixed at construction, changes behaviour, and only in y.
 * Building a codec runs createCodec, then configure and start inside trace sections, and wraps the
 * started codec in an adapter. Other methods cover key-factory lookup, Base64 list serialization,
 * stream-to-string copying, executor creation and shutdown, and install-result logging. A
 * synchronized companion keeps one shared instance, created on demand.
 */
package app.codec

import android.content.Context
import android.media.MediaCodec
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.media3.common.util.TraceUtil
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.RecyclerView
import bridge.ResultReply
import channel.Call
import channel.CallHandler
import channel.Reply
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.Serializable
import java.security.KeyFactory
import java.security.Provider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.codec.U1_2
import app.codec.Y0
import app.codec.Z0_2
import app.codec.a1_2
import app.codec.m0_2

/** Shared implementation of several small callbacks; [variant] selects the behaviour of [y]. */
class MediaCodecHelper(@JvmField val variant: Int) : C0.e_2, CallHandler, H1.n_2, G2.c_2, P2.c_2, S5.h_2, U1.h_2, Z3.j, Z5.i2_2, g4.a_2, i.b_2,
    x2.L_2, l2.q_2, l4.p_2, VersionPolicy, t4.f_2, a1_2, Z0_2 {

    /**
     * Ignores the view and fixes variant at 3, so y returns true for every input.
     */
    constructor(view: RecyclerView) : this(3)
    override fun a() {}
    /**
     * Uses the default provider lookup when provider is null, otherwise asks that provider for
     * algorithm s.
     */
    override fun c(s: String, provider: Provider?): Any = if (provider == null) KeyFactory.getInstance(s) else KeyFactory.getInstance(s, provider)
    /**
     * A nonzero remote version sets selection to 1 and skips the local one; selection becomes -1 only when the local one is nonzero,
     * otherwise stays unset.
     */
    override fun selectModule(context: Context, s: String, b: VersionPolicy.IVersions): VersionPolicy.SelectionResult = VersionPolicy.SelectionResult().also { it.remoteVersion = b.zzb(context, s, true); if(it.remoteVersion != 0) { it.selection = 1 } else { it.localVersion = b.zza(context, s); if(it.localVersion != 0) { it.selection = -1 } } }
    /**
     * Reads only the first line of the stream and parses it as an xs:dateTime value.
     */
    override fun r(uri: Uri, n: x2.n_2): Any = Util.parseXsDateTime(BufferedReader(InputStreamReader(n)).readLine())
    /**
     * A null o writes nothing; otherwise the string's UTF-8 bytes are written in one call.
     */
    override fun v(o: Any?, stream: OutputStream) = (o as String?)?.toByteArray(Charsets.UTF_8)?.let { stream.write(it, 0, it.size) } ?: Unit
    /**
     * Copies in 1024-byte chunks until read returns a negative count, then decodes the bytes with
     * the platform default charset.
     */
    override fun h(stream: InputStream): Any = ByteArrayOutputStream().also { val buffer = ByteArray(1024); while(true) { val n = stream.read(buffer); if(n < 0) break; it.write(buffer, 0, n) } }.toString()
    override fun release() {}
    override fun j(looper: Looper, q: E1.q_2) {}
    /**
     * Each call makes a new cached pool; w shuts down a pool produced here, so callers pair the
     * two.
     */
    override fun f(): Any = Executors.newCachedThreadPool(Z5.i0_2.e("grpc-okhttp-%d"))
    override fun w(o: Any?) = (o as ExecutorService).shutdown()
    // Keeps only the String entries of the decoded list
    override fun o(listString: String): List<String> = (S5.P_2(ByteArrayInputStream(Base64.decode(listString, Base64.DEFAULT))).readObject() as List<*>).filterIsInstance<String>()
    /**
     * Inverse of o: Java-serializes the list, flushes, and Base64-encodes the bytes with default
     * flags, so o(m(list)) gives back its String entries.
     */
    override fun m(list: List<String>): String = ByteArrayOutputStream().also { ObjectOutputStream(it).run { writeObject(list); flush() } }.let { Base64.encodeToString(it.toByteArray(), Base64.DEFAULT) }
    override fun i(i1: Int): Z0_2 = Y0(U1_2())

    override fun k(g: U1.g_2): U1.i_2 {
        var codec: MediaCodec? = null
        try {
            // If creation throws, codec stays null and the catch blocks have nothing to release.
            codec = g.createCodec()
            TraceUtil.beginSection("configureCodec")
            codec.configure(g.b, g.d, g.e, 0)
            TraceUtil.endSection()
            TraceUtil.beginSection("startCodec")
            codec.start()
            TraceUtil.endSection()
            val adapter = m0_2()
            adapter.a = codec
            // Below API 21 the input and output buffer arrays are fetched once and kept on the
            // adapter.
            if (Util.SDK_INT < 21) {
                adapter.b = codec.inputBuffers
                adapter.c = codec.outputBuffers
            }
            return adapter
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun l(b: l4.b_2) {}
    override fun p(c: l4.c_2) {}
    override fun q(b: e4.b_2) {}
    override fun s(kind: l2.m_2, value: l2.j): x2.L_2 = l2.p_2(kind, value)
    /**
     * Only variant 23 inspects the map: true when the entry's d is true, false when the entry is
     * missing or d is not true.
     */
    override fun y(o: Any?): Boolean = if (variant == 23) ((o as Map<*, *>)[v4.g_2.i] as s4.d_2?)?.d == true else true
    override fun getAdapterStatusMap(): Map<Any?, Any?> = java.util.HashMap<Any?, Any?>().also { it["com.google.android.gms.ads.MobileAds"] = I2.Q0_2() }
    override fun onMethodCall(call: Call, result: Reply) = (result as ResultReply).success(null)
    /**
     * d and e agree on v.J: null gives no result and 0, anything else gives a result and 1.
     */
    override fun d(k: H1.k_2, v: D1.V_2): H1.h_2? = if (v.J == null) null else H1.r_2(H1.g_2(H1.A_2(), 6001))
    override fun e(v: D1.V_2): Int = if(v.J == null) 0 else 1
    override fun u(k: H1.k_2, v: D1.V_2): H1.m_2 = H1.m_2.h
    override fun n(): x2.L_2 = l2.p_2(l2.m_2.n, null)
    override fun g() = Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    override fun b(i1: Int, serializable: Serializable?) {
        val s = when(i1) { 1 -> "RESULT_INSTALL_SUCCESS"; 2 -> "RESULT_ALREADY_INSTALLED"; 3 -> "RESULT_UNSUPPORTED_ART_VERSION"; 4 -> "RESULT_NOT_WRITABLE";
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"; 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"; 7 -> "RESULT_IO_EXCEPTION"; 8 -> "RESULT_PARSE_EXCEPTION";
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"; 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";  else -> "" }
        // Codes 6, 7 and 8 log as errors with the serializable as the throwable, e.g. b(7, e) logs
        // RESULT_IO_EXCEPTION with e; unlisted codes such as 9 log an empty message.
        if (i1 == 6 || i1 == 7 || i1 == 8) Log.e("ProfileInstaller", s, serializable as Throwable?) else Log.d("ProfileInstaller", s)
    }

    companion object {
        @JvmField
        var instance: MediaCodecHelper? = null

        /**
         * Synchronized so concurrent first calls create just one shared instance, built with
         * variant 0.
         */
        @JvmStatic
        @Synchronized
        fun ensureInstance() { if (instance == null) instance = MediaCodecHelper(0) }

        /**
         * Trace sections bracket creation, closed by endSection once the codec is built.
         */
        @JvmStatic
        fun U1.g_2.createCodec(): MediaCodec {
            val codecInfo = this.a
            TraceUtil.beginSection("createCodec:" + codecInfo.a)
            val codec = MediaCodec.createByCodecName(codecInfo.a)
            TraceUtil.endSection()
            return codec
        }
    }
}
