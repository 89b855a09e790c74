/*
 * Robolectric tests for the event actions, each run to completion through run and checked through
 * a spy WebView or Robolectric's shadows. Most tests share one WebView and the EventDispatcher
 * built on it. The last test shows that an action uses whichever handler its dispatcher holds when
 * it is invoked, not when it was built.
 */
package app.event

import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import app.cache.PageCache
import app.cache.PageLoadAction
import app.page.PageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val web = WebView(ctx)
    private val events = EventDispatcher(web)
    private val uri = Uri.parse("https://x.test/a")

    /**
     * Runs a suspend block on the calling thread and returns its result. This works only if the
     * block finishes without suspending, since otherwise r is still null and r!! throws.
     */
    private fun <T> run(f: suspend () -> T): T {
        var r: Result<T>? = null
        f.startCoroutine(Continuation(EmptyCoroutineContext) { r = it })
        return r!!.getOrThrow()
    }

    @Test fun pageLoadReadsTheRequestedUri() {
        val cache = PageCache(ctx)
        val texts = listOf("a", "b").map {
            val u = Uri.parse("content://pages/$it")
            shadowOf(ctx.contentResolver).registerInputStream(u, "page $it".byteInputStream())
            // Both loads share one cache and each must return its own URI's text, so the second
            // load must not be served the first page.
            run { PageLoadAction(cache, PageRequest(u))() }
        }
        assertEquals(listOf("page a", "page b"), texts)
    }

    @Test fun keyEventReachesView() {
        // WebView routes keys to its provider, which Robolectric stubs, so OnKeyListener never fires.
        val keys = mutableListOf<KeyEvent>()
        val view = object : WebView(ctx) {
            override fun dispatchKeyEvent(e: KeyEvent) = keys.add(e)
        }
        val key = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)
        run { DispatchInputEventAction(EventDispatcher(view), uri, key)() }
        assertEquals(listOf(key), keys)
    }

    @Test fun openLoadsUri() {
        run { OpenUriAction(events, uri)() }
        assertEquals(uri.toString(), shadowOf(web).lastLoadedUrl)
    }

    @Test fun reloadReloadsView() {
        run { ReloadAction(events)() }
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test fun replacedHandlerGetsTheCall() {
        val touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        val action = DispatchInputEventAction(events, uri, touch)
        val other = WebView(ctx)
        val seen = mutableListOf<View>()
        // Both views record touches, so a call that reached the old handler would put web in seen.
        for (v in listOf(web, other)) v.setOnTouchListener { t, _ -> seen += t; true }
        events.handler = EventDispatcher(other).handler
        run { action() }
        assertEquals(listOf<View>(other), seen)
    }
}
