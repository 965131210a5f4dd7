/*
 * Shows a web page the same way as the banner screen but with no header: each page title the
 * WebView reports appears as a toast. A blank or missing title falls back to host plus path of the
 * current URL, so a page on host h with path /p shows h/p.
 */
package jp.quatenex.linefortune.android.page.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import jp.quatenex.linefortune.android.R
import toast.ToastBuilder

/**
 * SimpleWebView Activity
 */
class CustomSimpleWebViewActivity : WebViewActivity() {

    override val layoutId: Int
        get() = R.layout.activity_simple_webview

    override fun onInitView() {
        super.onInitView()
        setupWebView()

        getWebView().webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                val showTitle = title.let {
                    if (title.isNullOrEmpty()) {
                        val uri = Uri.parse(getCurrentUrl())
                        if (uri != null) uri.host + uri.path else null
                    } else {
                        title
                    }
                }
                // onReceivedTitle can fire on each navigation, so every new page can show another
                // toast.
                ToastBuilder(this@CustomSimpleWebViewActivity).setText(showTitle).show()
            }
        }
    }


    companion object {
        fun start(context: Context, url: String) {
            val i = Intent(context, CustomSimpleWebViewActivity::class.java).also { it.setDataUrl(url) }
            context.startActivity(i)
        }
    }

}
