package s3

import android.content.Context

interface c_2 { fun t(context: Context, s: String, b: b_2): E0.j }
/** e gives the remote version, l the local one. */
interface b_2 { fun e(c: Context, s: String, b: Boolean): Int; fun l(c: Context, s: String): Int }
