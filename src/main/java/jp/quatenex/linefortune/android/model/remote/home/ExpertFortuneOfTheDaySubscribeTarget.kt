/*
 * Read-only fields shared by the expert daily fortune item and result.
 */
package jp.quatenex.linefortune.android.model.remote.home

interface ExpertFortuneOfTheDaySubscribeTarget {
    val itemId: Long
    val title: String
    val expertName: String
    val selriRoURL: String
}
