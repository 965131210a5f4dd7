/*
 * Shows a board web page whose header title depends on the document category, using a WebView
 * client that fixes zoom and routes some links away from the page. addTopBar inflates and binds
 * the header, and createWebViewClient supplies the inner client. Both shouldOverrideUrlLoading
 * overloads pass the URI to handleUrl. It tests http, then LanBO support, then line, and anything
 * unmatched falls back to the base client.
 */
package jp.quatenex.linefortune.android.page.my

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import app.board.BoardActivity
import app.ext.openUri
import util.ViewUtils
import jp.quatenex.linefortune.android.R
import kh.UriChecker
import app.bo.LanBO
import app.bo.SchemeRouter
import zn.HeaderBinder

class NoticeActivity : BoardActivity() {

    override fun addTopBar(parentLayout: LinearLayout) {
        val headerView = ViewUtils.layoutInflater(parentLayout)
            .inflate(R.layout.include_header, parentLayout, false)
        // A category equal to "help" gives the help-page title; any other value, including null,
        // gives the notice title.
        fun titleId(): Int {
            return if (document.category == "help") R.string.common_link_helppage else R.string.common_title_notice
        }

        HeaderBinder(headerView).setTitle(titleId()).bind()
        parentLayout.addView(headerView)
    }

    override fun createWebViewClient(): BoardWebViewClient {
        return NoticeWebViewClient()
    }

    private inner class NoticeWebViewClient : BoardWebViewClient() {

        /**
         * Before each page load the text zoom is reset to 100 percent and built-in zoom controls
         * are turned off. A null view skips this but still reaches super.
         */
        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            if (view != null) {
                view.getSettings().setTextZoom(100)
                view.getSettings().setBuiltInZoomControls(false)
            }
            super.onPageStarted(view, s, bitmap)
        }

        // Returns true when the URI was handled outside of this WebView
        private fun handleUrl(uri: Uri): Boolean {
            // Order matters: an http URI is opened by openUri even if LanBO would also support it,
            // because the http branch is tested first.
            return when {
                UriChecker.isHttp(uri) -> {
                    this@NoticeActivity.openUri(uri)
                    true
                }
                LanBO.isSupportedUri(uri) -> {
                    // The URI is passed through LanBO before routing, so the app scheme router
                    // receives the resolved form, not the raw link.
                    val resolvedUri = LanBO.resolveUri(uri)
                    SchemeRouter.openAppScheme(this@NoticeActivity, resolvedUri)
                    true
                }
                UriChecker.isLine(uri) -> {
                    this@NoticeActivity.openUri(uri)
                    true
                }
                else -> false
            }
        }

        /**
         * A true result stops the WebView from loading the URI itself; unhandled URIs go to the
         * base client's decision.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return if (handleUrl(request.url)) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This string overload parses the URL so it gets the same handling as the
            // request-based overload.
            return if (handleUrl(Uri.parse(url))) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }
}
