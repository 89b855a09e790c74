package U1

import android.media.*

interface h_2 { fun k(g: g_2): i_2 }
/** A codec adapter. */
interface i_2
/** Codec info; [a] is the codec name. */
class e_2(val a: String)
/** Codec configuration. */
class g_2(val a: e_2, val b: MediaFormat, val d: android.view.Surface?, val e: MediaCrypto?)
