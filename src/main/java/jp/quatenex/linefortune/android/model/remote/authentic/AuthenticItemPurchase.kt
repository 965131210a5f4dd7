/*
 * Purchase record implementing AuthenticPurchasedItem, with name, item id, creation time, amount,
 * rating, review and limited flags. Its type comes from the JSON key itemType.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import com.google.gson.annotations.SerializedName
import app.ext.replaceNewlines
import app.ext.trimmed
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject

class AuthenticItemPurchase: AbstractRemoteObject(), AuthenticPurchasedItem {

    var selriRoURL: String? = null
        private set

	/**
	 * the title
	 */
    val name: String = ""

    /**
     * Computed once on first access and not refreshed afterwards.
     */
    val escapedName: String by lazy {
        name.trimmed().replaceNewlines().orEmpty()
    }

	var itemId = 0L
		private set

	var createdAt = 0L
		private set

	var amount = 0
		private set

    val rating: Int? = 0

    var reviewed = false
        private set

    var limited = false
        private set

	@SerializedName("itemType")
    override var type = AuthenticItemType.NATIVE
}
