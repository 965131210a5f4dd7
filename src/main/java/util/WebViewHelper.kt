package util

import android.annotation.SuppressLint
import android.webkit.WebView

/** Common settings of the app's in-app web views. */
object WebViewHelper {
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView) {
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }
}
