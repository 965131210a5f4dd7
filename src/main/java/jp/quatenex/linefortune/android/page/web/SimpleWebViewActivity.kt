/*
 * Opens a URL in a web screen and, when the view is initialised, shows the string resource passed
 * as the title extra as a toast. Both start helpers end in startWithTitle, which puts the URL in
 * the intent data, where the base class reads it to load the page.
 */
package jp.quatenex.linefortune.android.page.web

import android.content.Context
import android.content.Intent
import jp.quatenex.linefortune.android.R
import toast.ToastBuilder

/**
 * SimpleWebView Activity
 */
open class SimpleWebViewActivity : WebViewActivity() {

    override val layoutId: Int
        get() = R.layout.activity_simple_webview

    override fun onInitView() {
        super.onInitView()
        ToastBuilder(this).setTextRes(intent.getIntExtra("title", 0)).show()
        setupWebView()
    }

    companion object {

        fun startWithTitleRes(context: Context, titleRes: Int, urlRes: Int) {
            startWithTitle(context, titleRes, context.getString(urlRes))
        }

        fun startWithTitle(
            context: Context, titleRes: Int, url: String
        ) {
            val i = Intent(context, SimpleWebViewActivity::class.java).also {
                it.setDataUrl(url)
                it.putExtra("title", titleRes)
            }
            context.startActivity(i)
        }
    }

}
