/*
 * Category with optional subcategories and a new flag; toString prints "name: [ a, b ]", or empty
 * brackets when there are no subcategories.
 */
package jp.quatenex.linefortune.android.model.remote

abstract class TopCategory : AbstractCategory() {

  abstract val subCategories: List<SubCategory>?

  var hasNew = false

  override fun toString(): String {
    val subCategoryList =
        subCategories?.joinToString(", ") ?: ""
    return "$name: [ $subCategoryList ]"
  }

}
