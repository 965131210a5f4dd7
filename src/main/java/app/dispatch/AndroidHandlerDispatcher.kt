package app.dispatch

import coroutines2.i2_2
import coroutines2.s0_2

/**
 * Base of the dispatchers that post their work to an Android [android.os.Handler].
 */
sealed class AndroidHandlerDispatcher : i2_2(), s0_2 {

    /**
     * Sealed, so every implementation lives in this package and module.
     */
    abstract fun getImmediate(): AndroidHandlerDispatcher
}
