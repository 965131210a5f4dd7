/*
 * Base screen for the app's web pages: subclasses give a layout and call setupWebView, and the URL
 * to show arrives as the intent's data. onInitView attaches the shared client and fixes text zoom
 * at 100 percent with built-in zoom off, and onRestoreState loads the data URL. The load-state
 * controller gets the WebView's parent as its container, and back presses walk the WebView history
 * before leaving the screen.
 */
package jp.quatenex.linefortune.android.page.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.quatenex.linefortune.android.R
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.page.BaseFeedActivity
import util.WebViewHelper
import viewstate.ViewSwitchController
import app.webview.AppWebViewClient

/**
 * WebViewer 기본 액티비티
 */
abstract class WebViewActivity: BaseFeedActivity() {

    override val layoutId: Int
        get() = R.layout.activity_web_view

    override fun createLoadViews(): StateController.LoadViews {
        // The WebView's parent is passed as the container and the WebView as the content view; the
        // last two views are null.
        return StateController.LoadViews(getWebView().parent as ViewGroup, getWebView(), null, null)
    }

    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        // Web content needs no loading steps of its own
        controller.loadStrategy(
            { },
            { }
        )
    }

    private val webViewHolder: WebView by lazy {
        findViewById<WebView>(R.id.wv_main)
    }
    /**
     * Built together with the activity, before any view exists; subclasses can return a different
     * client by overriding getWebViewClient.
     */
    private val webViewClient: WebViewClient = AppWebViewClient(this)

    protected open fun getWebViewClient(): WebViewClient {
        return webViewClient
    }

    open fun getWebView(): WebView {
        return webViewHolder
    }

    protected open fun setupWebView() {
        getWebView().webChromeClient = WebChromeClient()
        WebViewHelper.configure(getWebView())
    }

    open fun getCurrentUrl(): String? {
        return getWebView().url
    }

    open fun loadUrl(url: String?) {
        // A null URL loads about:blank instead of passing null on to the WebView.
        getWebView().loadUrl(url?:"about:blank")
    }

    override fun onBackPressed() {
        if (getWebView().canGoBack()) {
            getWebView().goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Load the URL carried in the intent's data
        val data = intent.data
        if (data != null) {
            loadUrl(data.toString())
        }
    }


    override fun onInitView() {
        getWebView().webViewClient = getWebViewClient()
        getWebView().settings.textZoom = 100
        getWebView().settings.builtInZoomControls = false
    }


    companion object {
        fun Intent.setDataUrl(url: String?){
            data = Uri.parse(url)
        }
    }

}
