/*
 * Wraps one page request so invoking it hands it to the owning cache's loader.
 */
package app.cache

import app.page.PageRequest

class PageLoadAction(private val owner: PageCache, private val handler: PageRequest) {
    suspend operator fun invoke() = owner.loader.load(handler)
}
