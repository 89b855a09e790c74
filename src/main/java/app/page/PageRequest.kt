/*
 * Wraps the uri of a page that PageCache's loader turns into text.
 */
package app.page

import android.net.Uri

class PageRequest(val uri: Uri)
