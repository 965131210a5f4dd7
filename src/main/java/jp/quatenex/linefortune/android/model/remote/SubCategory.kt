/*
 * Category linked to a parent id and printed as its name alone.
 */
package jp.quatenex.linefortune.android.model.remote

abstract class SubCategory : AbstractCategory() {

  var parentId: Long = 0
    private set

  override fun toString(): String = name
}
