/*
 * Fortune-item model read from remote data. It exposes title, ranking, coupon and price fields,
 * implements NewTag and Price, and backs new with the private new_ flag.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import app.ext.replaceNewlines
import app.ext.trimmed
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.NewTag
import jp.quatenex.linefortune.android.model.remote.Price

open class AuthenticFortuneItem: AbstractRemoteObject(), NewTag, Price {

	var title: String? = ""

	/**
	 * Computed once on first read; a later change to title does not update it.
	 */
	val escapedTitle: String by lazy {
		title.trimmed().replaceNewlines().orEmpty()
	}

	var unitId: Long? = null
		private set

    open val selriRoURL: String? = null

	val numberType = AuthenticFortuneItemApplicantsNumbers.SINGLE

	private var new_ = false

	var ranking: Int? = null
		private set

	/**
	 * the availability of free ticket
	 */
	val hasCoupon: Boolean? = false

    /**
     * Copies hasCoupon's value only at construction, not any value set later.
     */
    val free: Boolean? = hasCoupon

	var subCategory: AuthenticSubCategory? = null
		private set

	val parentCategory = AuthenticTopCategory()

    var type = AuthenticItemType.NATIVE

	override val price: Int? = 0

    /**
     * Copies price at construction only, so the two fields are independent afterwards.
     */
    override val priceBeforeDiscounted: Int? = price

	override val new: Boolean
		get() =  new_
}
