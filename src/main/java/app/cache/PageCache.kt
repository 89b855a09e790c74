/*
 * Wraps a suspending loader that turns a page request into its text; callers either pass their own
 * loader or use the one built from a Context.
 */
package app.cache

import android.content.Context
import app.page.PageRequest

class PageCache(val loader: Loader) {
    /** Loads each page as the text read from its uri through [context]'s ContentResolver. */
    constructor(context: Context) : this(Loader { r ->
        context.contentResolver.openInputStream(r.uri)!!.use { it.reader().readText() }
    })

    fun interface Loader {
        suspend fun load(request: PageRequest): String
    }
}
