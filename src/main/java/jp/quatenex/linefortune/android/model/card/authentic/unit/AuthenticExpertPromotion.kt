/*
 * Extends the authentic expert model with that expert's items, read from the JSON key "items" and
 * empty by default.
 */
package jp.quatenex.linefortune.android.model.card.authentic.unit

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem

class AuthenticExpertPromotion : AuthenticExpert() {
    @SerializedName("items")
    val popularItems: List<AuthenticFortuneItem> = listOf()
}
