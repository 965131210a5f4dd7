/*
 * Base for screens that fetch one remote object off the main thread, turn it into a URL and show
 * that page in a WebView. bindViews hands the state controller a loader that runs fetchData on the
 * IO dispatcher, and on success loadData loads the URL with the service headers, then calls the
 * onDataLoaded hook. Links that AppWebViewClient declines are opened through SchemeRouter when
 * they are http or https, so the WebView does not navigate to them itself. Downloads started by
 * the page go to FileDownloader.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebViewClient
import app.api.ServiceClient
import app.util2.runOnIo
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.page.web.WebViewActivity
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.bo.SchemeRouter
import app.ui.dimen.FileDownloader
import viewstate.ViewSwitchController
import app.webview.AppWebViewClient

abstract class AbstractAuthenticHtmlItemActivity<T: AbstractRemoteObject> : WebViewActivity() {
    /**
     * Runs inside runOnIo from bindViews, so it may do blocking network work; its result is what
     * loadData receives.
     */
    protected abstract suspend fun fetchData(): T

    protected abstract fun getDataUrl(data: T): String
    /**
     * Headers are read once, when the activity is constructed, and are sent with every loadUrl
     * call.
     */
    private val extraHeaders = ServiceClient.headers
    protected val defaultUrl: String
        get() = ServiceClient.baseUrlString

    override fun createLoadViews(): StateController.LoadViews {
        return StateController.LoadViews(
                findViewById(R.id.container),
                findViewById(R.id.content),
                findViewById(R.id.progress),
                null
        )
    }

    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        controller.loadStrategy(
                load = { runOnIo { fetchData() } },
                onContent = ::loadData
        )
    }

    /**
     * The URL is loaded before onDataLoaded runs; an override that skips super loses both steps.
     */
    protected open fun loadData(data: T) {
        loadUrl(getDataUrl(data))
        onDataLoaded(data)
    }

    protected open fun onDataLoaded(data: T) {

    }

    private class UriInterceptWebViewClient(context: Context) : AppWebViewClient(context) {

        /**
         * Returns true only for http or https URLs, after routing them outside the WebView; any
         * other scheme returns false and is left to the WebView.
         */
        private fun handleNetworkUrl(url: String): Boolean {
            if (URLUtil.isNetworkUrl(url)) {
                SchemeRouter.openAnyUriString(context, url)
                return true
            }
            return false
        }

        override fun shouldOverrideUri(uri: Uri): Boolean {
            // The parent client gets the first chance; only URIs it declines reach
            // handleNetworkUrl.
            return if (super.shouldOverrideUri(uri)) true else handleNetworkUrl(uri.toString())
        }
    }

    /**
     * Built once when the activity is constructed, with the activity as its context, and returned
     * by every getWebViewClient call.
     */
    private val uriInterceptClient: WebViewClient = UriInterceptWebViewClient(this)

    override fun getWebViewClient(): WebViewClient = uriInterceptClient

    override fun onInitView() {
        super.onInitView()
        setupWebView()
        // Only the URL is used; the user agent, disposition, MIME type and length passed by the
        // WebView are ignored.
        getWebView().setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            FileDownloader.download(this, url!!)
        }
        // Replaces the WebView's default user agent rather than adding to it.
        getWebView().settings.userAgentString = "line-fortune-android/7.6.0"
    }

    override fun loadUrl(url: String?) {
        // A null URL loads about:blank, and extraHeaders go with every load.
        getWebView().loadUrl(url ?: "about:blank", extraHeaders)
    }
}
