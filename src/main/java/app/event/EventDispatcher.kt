/*
 * Routes input events, uri loads and reloads to a handler that can be replaced; the WebView
 * constructor plugs in a handler that drives that view directly.
 */
package app.event

import android.net.Uri
import android.view.InputEvent
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.WebView

/**
 * handler is a var, so callers can swap the target at any time, and later dispatches go to the new
 * handler.
 */
class EventDispatcher(var handler: Handler) {
    constructor(view: WebView) : this(WebViewHandler(view))

    interface Handler {
        fun dispatch(uri: Uri, event: InputEvent)
        fun openUri(uri: Uri)
        fun reload()
    }

    /** Drives [view]; dispatch ignores the uri, the view already shows that page. */
    private class WebViewHandler(private val view: WebView) : Handler {
        override fun dispatch(uri: Uri, event: InputEvent) {
            // Only key and motion events reach the view; any other InputEvent subtype matches no
            // branch and is dropped without an error.
            when (event) {
                is KeyEvent -> view.dispatchKeyEvent(event)
                is MotionEvent -> view.dispatchTouchEvent(event)
            }
        }

        /**
         * Loads the uri in its string form, so the uri must be one that the WebView can open.
         */
        override fun openUri(uri: Uri) = view.loadUrl(uri.toString())
        override fun reload() = view.reload()
    }
}
