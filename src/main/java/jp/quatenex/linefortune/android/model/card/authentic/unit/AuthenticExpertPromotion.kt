package jp.quatenex.linefortune.android.model.card.authentic.unit

import ef.c_2
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem

/**
 * Expert whose popular items arrive under the "items" key; absent key leaves an empty list.
 */
class AuthenticExpertPromotion : AuthenticExpert() {
    @c_2("items")
    val popularItems: List<AuthenticFortuneItem> = listOf()
}
