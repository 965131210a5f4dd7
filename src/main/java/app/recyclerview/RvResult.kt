package app.recyclerview

import model.Hint
import model.TypedItem

data class RvResult(
    val list: List<TypedItem>,
    val hint: Hint<*>? = null,
    val needCheckEmpty: Boolean = true
) {
    fun hasNextHint() = hint?.getNextHint() != null
    fun hasPreviousHint() = hint?.getPreviousHint() != null
    /**
     * With needCheckEmpty false an empty list still counts as a result, so hasResults returns
     * true.
     */
    fun isEmptyResult() = needCheckEmpty && list.isEmpty()

    fun hasResults() = !isEmptyResult()
}
