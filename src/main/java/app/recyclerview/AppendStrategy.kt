/*
 * Handles a loaded next page: drops the old next-page hint, appends the results and any new hint,
 * and announces only the inserted range.
 */
package app.recyclerview

import app.logging.ToolboxLogger

open class AppendStrategy(adapter: ListController) : RvStrategy2(adapter) {

    override fun init() {
        onSuccess = { result, data ->
            val hintPos = adapter.lastPosition()
            if (adapter.removeByType(HintSource.nextKeyOf(data))) adapter.notifyItemRemoved(hintPos)
            if (result.hasResults()) {
                // With lastPosition 8 after removal, idx is 9; five results plus a hint raise
                // lastPosition to 14, so 6 rows are announced from 9.
                val idx = adapter.lastPosition() + 1
                adapter.addAll(result.list)
                appendIfHasMore(result, data)
                // The count includes the next-page hint appended after the results, if
                // appendIfHasMore added one.
                adapter.notifyItemRangeInserted(idx, adapter.lastPosition() - idx + 1)
            }
        }
        onFailure = { error, data ->
            ErrorListener.notifyFailure(data, error)
            ToolboxLogger.instance.debugThrowable(error)
        }
    }

}
