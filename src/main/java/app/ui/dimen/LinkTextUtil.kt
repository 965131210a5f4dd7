/*
 * Turns text in a TextView into links. A url starting with http, in any case, makes every web URL
 * in the text a link. Any other url links each match of the source pattern to that url.
 */
@file:JvmName("LinkTextUtil")
package app.ui.dimen

import android.text.util.Linkify
import android.widget.TextView
import java.util.regex.Pattern

fun linkifyText(textView : TextView, source : String?, url: String?) {
    if (source == null) return
    if (url == null) return

    if (url.startsWith("http", true)) {
        Linkify.addLinks(textView, Linkify.WEB_URLS)
    } else {
        val transformFilter = Linkify.TransformFilter { _, _ -> "" }
        // source is compiled as a regular expression, so metacharacters in it are interpreted, not
        // matched literally.
        val pattern = Pattern.compile(source)
        // The transform filter returns an empty string, so every match links to the url alone,
        // with none of the matched text appended.
        Linkify.addLinks(textView, pattern, url, null, transformFilter)
    }
}

fun setLink(textView: TextView, source: String?, url: String?) = linkifyText(textView, source, url)
