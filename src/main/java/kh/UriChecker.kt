package kh

import android.net.Uri

/** Scheme checks of links met in the app's web pages. */
object UriChecker {
    fun isHttp(uri: Uri): Boolean = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)

    fun isLine(uri: Uri): Boolean = uri.scheme.equals("line", true)
}
