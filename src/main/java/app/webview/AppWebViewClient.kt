/*
 * WebView client that takes over link loads for app schemes, market links, intent links and web
 * links, and sends each to an activity instead of loading it in the WebView. Both
 * shouldOverrideUrlLoading overloads turn the URL into a Uri and ask shouldOverrideUri, which
 * tries the handlers in a fixed order and stops at the first one that claims the link. Any link
 * that no handler claims falls back to WebViewClient's default. Subclasses can override
 * shouldOverrideUri to change the routing.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.bo.SchemeRouter
import app.common.isValid
import app.ext.startActivitySafely
import app.ext.toStringOrNull
import java.net.URISyntaxException

open class AppWebViewClient(val context: Context) : WebViewClient() {

    private fun handleCustomScheme(uri: Uri): Boolean =
        SchemeRouter.run {
            // SchemeRouter decides which links count as app schemes and opens them with this
            // client's context.
            if (isAppScheme(uri)) {
                openAppScheme(context, uri)
                true
            } else {
                false
            }
        }

    private fun isHttpUri(uri: Uri): Boolean =
        uri.isValid && (uri.handleScheme("http", true) || uri.handleScheme("https", true))

    private fun handleIntentUri(uri: Uri): Boolean =
        if (uri.scheme == "intent") {
            try {
                context.startActivitySafely(
                    Intent.parseUri(
                        uri.toStringOrNull(),
                        Intent.URI_INTENT_SCHEME
                    ).apply {
                        // A page's link opens what a browser may open: no named component of this app.
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    }
                )
            } catch (e: URISyntaxException) {
                // A malformed intent link opens nothing.
            }
            // The link is claimed even when parsing fails, so the WebView never tries to load the
            // intent URL itself.
            true
        } else {
            false
        }

    private fun handleMarketUri(uri: Uri): Boolean =
        uri.handleScheme("market")

    private fun Uri.handleScheme(scheme: String, newTask: Boolean = false): Boolean =
        if (this.scheme == scheme) {
            Intent(Intent.ACTION_VIEW, this).also {
                if (newTask) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivitySafely(it)
            }
            true
        } else {
            false
        }

    open fun shouldOverrideUri(uri: Uri): Boolean =
        when {
            // Order matters: a link that SchemeRouter claims never reaches the market, intent or
            // web handlers.
            handleCustomScheme(uri) -> true
            handleMarketUri(uri) -> true
            handleIntentUri(uri) -> true
            isHttpUri(uri) -> true
            else -> false
        }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        if (shouldOverrideUri(request.url)) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }

    /**
     * The older String overload gets the same routing after parsing the URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        if (shouldOverrideUri(Uri.parse(url))) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
}
