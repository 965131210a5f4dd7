/*
 * Search keyword; keywords longer than nine characters display as their first nine plus three
 * dots.
 */
package jp.quatenex.linefortune.android.model.remote.common

open class SearchKeyword {

    val keyword: String = ""

    val shortenKeyWord: String
        get() {
            return if (keyword.length > 9) {
                keyword.substring(0, 9) + "..."
            } else keyword
        }
}
