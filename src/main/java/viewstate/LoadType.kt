package viewstate

/**
 * Declaration order sets the ordinals and the iteration order of LoadTypeMap.
 */
enum class LoadType {
    INIT,

    REFRESH,

    APPEND,

    PREPEND;

    companion object {
        /**
         * Returns number of declared values from this enumeration.
         */
        fun getCount() = LoadType.entries.size
    }
}
