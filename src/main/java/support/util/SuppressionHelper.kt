/*
 * Attaches a suppressed exception to a cause by calling Throwable.addSuppressed through
 * reflection. The method is looked up once, when the nested object is first used. If no such
 * method is found, the call does nothing.
 */
package support.util

import strategy.DefaultStackTraceStrategy
import strategy.StackTraceStrategy

open class SuppressionHelper {

    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStackTraceStrategy(): StackTraceStrategy = DefaultStackTraceStrategy()

    private object SuppressedMethods {

        private val methods = Throwable::class.java.methods

        // Matches only the overload that takes exactly one Throwable parameter.
        val addSuppressedMethod = methods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @Suppress("unused")
        val getSuppressedMethod = methods.find {
            it.name == "getSuppressed"
        }
    }

}
