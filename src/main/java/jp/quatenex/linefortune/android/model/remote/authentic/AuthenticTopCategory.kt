/*
 * Top category whose AuthenticSubCategory children are empty by default. Equality with another
 * AuthenticTopCategory uses identical(); anything else uses the parent equals.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.model.remote.TopCategory

class AuthenticTopCategory: TopCategory(), AuthenticCategory {

    override val subCategories: List<AuthenticSubCategory> = emptyList()

	override fun equals(other: Any?): Boolean {
		return if(other is AuthenticTopCategory) {
			identical(other)
		} else {
			super.equals(other)
		}
	}
}
