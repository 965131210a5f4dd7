/*
 * Combines d_2 and annotation access with an instance test on any value.
 */
package vo

interface KClass<out T : Any> : d_2, KAnnotatedElement {
    fun isInstance(value: Any?): Boolean
    fun c(): String?
    fun e(): String?
}
