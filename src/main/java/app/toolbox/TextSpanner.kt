/*
 * Turns HTML into styled Spanned text with the legacy parsing mode.
 */
package app.toolbox

import android.text.Html
import android.text.Spanned

object TextSpanner {

    /** Html.fromHtml を FROM_HTML_MODE_LEGACY で呼び出す */
    fun fromHtml2(html:String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

}
