package viewstate

/**
 * Gives access to an optional lifecycle helper; callers must handle null.
 */
interface ViewOwner {
    /**
     * Returns a helper related to lifecycle, or null.
     */
    val lifecycleHelper: LifecycleHelper?

    /**
     * A class that keeps defaults for methods in [ViewOwner].
     */
    object ViewOwnerDefaults {

        /**
         * Provides implementation for [ViewOwner.getLifecycleHelper]
         */
        fun createHelper(owner: ViewOwner): LifecycleHelper? {
            // No default helper exists; implementers must supply their own to get one.
            return null
        }
    }
}
