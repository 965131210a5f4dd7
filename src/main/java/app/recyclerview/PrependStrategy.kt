/*
 * Handles a loaded previous page: drops the old previous-page hint, inserts the results at the top
 * with any new hint, and redraws the whole list even when nothing came back.
 */
package app.recyclerview

import app.logging.ToolboxLogger

open class PrependStrategy(adapter: ListController) : RvStrategy2(adapter) {

    override fun init() {
        onSuccess = { result, data ->
            adapter.removeByType(HintSource.previousKeyOf(data))
            if (result.hasResults()) {
                adapter.insertAll(0, result.list)
                prependIfHasPrev(result, data)
            }
            adapter.notifyDataSetChanged()
        }
        onFailure = { error, data ->
            ErrorListener.notifyError(data, error)
            ToolboxLogger.instance.debugThrowable(error)
        }
    }

}
