/*
 * Describes one tab and derives its kind from the category id: the reserved ids below select the
 * popular or free tab, and any other id selects a category tab.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.profile

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import java.io.Serializable

class AuthenticSelriRoTabInfo : Serializable {
    var hasNew: Boolean = false
        private set
    val category = AuthenticTopCategory()
    val type: AuthenticSelriRoTabType
        get() =
            when (category.id) {
                POPULAR_TAB_ID -> AuthenticSelriRoTabType.POPULAR_TAB
                FREE_TAB_ID -> AuthenticSelriRoTabType.FREE_TAB
                else -> AuthenticSelriRoTabType.CATEGORY_TAB
            }

    companion object {
        const val FREE_TAB_ID = -2L // 無料占い
        const val POPULAR_TAB_ID = -3L // 人気ランキング
    }
}
