/*
 * Captures a URI and an input event, then passes both to the owner's handler when invoked.
 */
package app.event

import android.net.Uri
import android.view.InputEvent

class DispatchInputEventAction(
    private val owner: EventDispatcher,
    private val uri: Uri,
    private val event: InputEvent,
) {
    suspend operator fun invoke() {
        owner.handler.dispatch(uri, event)
    }
}
