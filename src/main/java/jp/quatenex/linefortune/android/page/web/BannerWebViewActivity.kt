/*
 * Shows a web page from the intent's data under a header whose text follows the page title, with a
 * close button in the header. start puts the URL in the intent data. The base onInitView attaches
 * the shared client and zoom settings, then this class replaces the chrome client so each received
 * title updates the header.
 */
package jp.quatenex.linefortune.android.page.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import jp.quatenex.linefortune.android.R
import util.ViewUtils

/**
 * Banner WebViewer Activity
 */
class BannerWebViewActivity : WebViewActivity() {

    override val layoutId: Int
        get() = R.layout.activity_banner_webview

    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.tv_header_title)
    }

    private val closeButton: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_header_close_btn)
    }

    override fun onInitView() {
        super.onInitView()
        setupWebView()
        // Set after setupWebView, which installs a plain WebChromeClient; in the reverse order the
        // title handling would be overwritten and the header would never update.
        getWebView().webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                titleView.text = title.let {
                    if (title.isNullOrEmpty()) {
                        val uri = Uri.parse(getCurrentUrl())
                        if (uri != null) uri.host + uri.path else null
                    } else {
                        title
                    }
                }
            }
        }
        ViewUtils.setupCloseButton(closeButton)
    }

    companion object {
        fun start(context: Context, url: String) {
            val i = Intent(context, BannerWebViewActivity::class.java).also { it.setDataUrl(url) }
            context.startActivity(i)
        }
    }

}
