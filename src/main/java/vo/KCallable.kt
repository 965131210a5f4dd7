/*
 * Describes a callable that returns T, called with positional arguments or a map of arguments,
 * along with its name, parameters, types and modifier flags.
 */
package vo

interface KCallable<out T> : KAnnotatedElement {
    fun call(vararg args: Any?): T
    fun callBy(args: Map<Any, Any?>): T

    fun getName(): String
    fun getParameters(): List<Any>
    fun getReturnType(): KType
    fun getTypeParameters(): List<Any>
    fun getVisibility(): KVisibility?

    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean
}
