/*
 * Search filter that adds a keyword and categories to the base filters. It splits the categories
 * into sub-category and top-category id lists.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.model.remote.Category
import jp.quatenex.linefortune.android.model.remote.SubCategory
import jp.quatenex.linefortune.android.model.remote.TopCategory

/**
 * 個別指定なしで占い項目を検索する条件
 *
 */
class AuthenticSearchFilter: AuthenticItemsFilter {

	var keyword: String? = null

	var categories: List<AuthenticCategory>? = null


	constructor(): super()

	constructor(source: AuthenticItemsFilter?): super(source)

	/**
	 * Also copies keyword and the category list reference; a null source leaves every field null.
	 */
	constructor(source: AuthenticSearchFilter?): super(source) {
		categories = source?.categories
		keyword = source?.keyword
	}

	private fun List<Category>.getIds(): List<Long> {
		return map { category -> category.id }
	}

	/**
	 * Null when categories is null; otherwise the ids of SubCategory entries only, in list order,
	 * which may be empty. topCategoryIds works the same way for TopCategory.
	 */
	val subCategoryIds: List<Long>? get() {
		return categories?.let {
			it.filterIsInstance<SubCategory>().getIds()
		}
	}

	val topCategoryIds: List<Long>? get() {
		return categories?.let {
			it.filterIsInstance<TopCategory>().getIds()
		}
	}

}
