/*
 * Invoking it asks the owning dispatcher's handler to reload and returns that result.
 */
package app.event

class ReloadAction(private val owner: EventDispatcher) {
    suspend operator fun invoke() = owner.handler.reload()
}
