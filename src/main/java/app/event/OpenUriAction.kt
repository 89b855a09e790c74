/*
 * Holds one URI and, when invoked, asks the owner's handler to open it.
 */
package app.event

import android.net.Uri

class OpenUriAction(private val owner: EventDispatcher, private val uri: Uri) {
    suspend operator fun invoke() {
        owner.handler.openUri(uri)
    }
}
