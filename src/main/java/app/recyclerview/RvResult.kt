/*
 * A loaded page of items plus optional paging hints.
 */
package app.recyclerview

import app.paging.PagingHints
import app.paging.TypedItem

data class RvResult(
    val list: List<TypedItem>,
    val hint: PagingHints<*>? = null,
    val needCheckEmpty: Boolean = true
) {
    fun hasNextHint() = hint?.nextHint != null
    fun hasPreviousHint() = hint?.previousHint != null
    /**
     * With needCheckEmpty false, an empty list still counts as having results.
     */
    fun isEmptyResult() = needCheckEmpty && list.isEmpty()

    fun hasResults() = !isEmptyResult()
}
