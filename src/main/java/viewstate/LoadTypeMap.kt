package viewstate

import java.util.Collections
import java.util.EnumMap

/**
 * EnumMap keys iterate in LoadType declaration order, and null keys are rejected.
 */
class LoadTypeMap<V> : EnumMap<LoadType, V>(LoadType::class.java) {

    companion object {

        /**
         * Returns a thread safe map backed by a new [LoadTypeMap].
         */
        fun <V> createSynchronizedMap(): MutableMap<LoadType, V> {
            // Single calls lock the map, but iteration still needs manual synchronization on the
            // returned map.
            return Collections.synchronizedMap(LoadTypeMap<V>())
        }
    }
}
