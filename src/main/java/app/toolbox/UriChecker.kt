/*
 * Classifies URIs: whether they point to a LIFF page, and whether they ask to be opened in an
 * external browser.
 */
package app.toolbox

import android.net.Uri

fun Uri.isLiffUri()  = hasLiffHost(this) || hasLiffState(this)

/**
 * queryParameterNames throws on opaque URIs such as mailto:, so isHierarchical is checked first.
 */
private fun hasLiffState(uri: Uri)  = uri.isHierarchical && uri.queryParameterNames?.contains("liff.state") ?: false

private fun hasLiffHost(uri: Uri)  = uri.host?.contains("liff.line") ?: false


fun Uri.isOpenExternal():Boolean {
    val openType = this.getQueryParameter("openExternalBrowser")
    // Only the exact strings 1 or true match; a missing parameter gives null and therefore false.
    return openType == "1" || openType == "true"
}
