/*
 * Declares a factory interface that maps an integer to a Z0_2, and Y0, which is a Z0_2 holding a
 * U1_2, next to the codec adapter m0_2.
 */
package app.codec

import java.nio.ByteBuffer

interface Z0_2
interface a1_2 { fun i(i1: Int): Z0_2 }
class U1_2
class Y0(val a: U1_2) : Z0_2
/** The adapter over a started codec; [b] and [c] are its buffers, fetched only below level 21. */
class m0_2 : U1.i_2 { var a: android.media.MediaCodec? = null; var b: Array<ByteBuffer>? = null; var c: Array<ByteBuffer>? = null }
