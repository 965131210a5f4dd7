/*
 * Calls init() during construction, and subclasses must override it because the base version
 * throws; also supplies helpers that add page hints.
 */
package app.recyclerview

open class RvStrategy2(protected val adapter: ListController) : RvStrategy() {

    init {
        // Subclass properties are still unset here, so init may read them only inside the
        // callbacks it assigns.
        init()
    }

    protected open fun init(): Unit = throw NullPointerException()

    protected fun appendIfHasMore(result: RvResult, data: Any?) {
        if (result.hasNextHint()) {
            adapter.addItem(HintSource.nextHintOf(data))
        }
    }

    protected fun prependIfHasPrev(result: RvResult, data: Any?) {
        if (result.hasPreviousHint()) {
            adapter.insertItem(0, HintSource.previousHintOf(data))
        }
    }

}
