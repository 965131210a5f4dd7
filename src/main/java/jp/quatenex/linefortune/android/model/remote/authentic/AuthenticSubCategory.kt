/*
 * Sub category that uses identical() when compared with another AuthenticSubCategory and otherwise
 * defers to the parent equals.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.model.remote.SubCategory

class AuthenticSubCategory: SubCategory(), AuthenticCategory {

	override fun equals(other: Any?): Boolean {
		return if (other is AuthenticSubCategory) {
			identical(other)
		} else {
			super.equals(other)
		}
	}
}
