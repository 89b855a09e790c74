/*
 * Declares the DRM session manager interface together with the session, error and reference types
 * that its methods take and return.
 */
package H1

import android.os.Looper
import D1.V_2

/** DRM session manager. */
interface n_2 { fun a(); fun release(); fun j(looper: Looper, q: E1.q_2); fun d(k: k_2, v: V_2): h_2?; fun e(v: V_2): Int; fun u(k: k_2, v: V_2): m_2 }
/** Event dispatcher. */
class k_2
/** A DRM session. */
interface h_2
/** A session that failed with [error]. */
class r_2(val error: g_2) : h_2
/**
 * Keeps the failure as the exception's cause and stores an integer error code beside it.
 */
class g_2(cause: Throwable, val errorCode: Int) : Exception(cause)
/** Unsupported DRM scheme. */
class A_2 : Exception()
/** A session reference; [h] is the empty one. */
class m_2 { companion object { @JvmField val h = m_2() } }
