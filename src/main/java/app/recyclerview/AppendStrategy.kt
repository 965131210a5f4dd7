package app.recyclerview

import app.logging.ToolboxLogger

open class AppendStrategy(adapter: ListController) : RvStrategy2(adapter) {

    override fun init() {
        onSuccess = { result, data ->
            adapter.removeByType(HintSource.nextKeyOf(data))
            // Removes the trailing hint row before new items are appended after it.
            adapter.notifyItemRemoved(adapter.lastPosition())
            if (result.hasResults()) {
                val idx = adapter.lastPosition()
                adapter.addAll(result.list)
                appendIfHasMore(result, data)
                // The extra one counts the next-page hint appended after the results; it is
                // inserted even when appendIfHasMore adds no hint.
                adapter.notifyItemRangeInserted(idx, result.list.size + 1)
            }
        }
        onFailure = { error, data ->
            ErrorListener.notifyFailure(data, error)
            ToolboxLogger.instance.debugThrowable(error)
        }
    }

}
