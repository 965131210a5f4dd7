package vo

/**
 * Covariant in T, since call and callBy only return T.
 */
interface b_2<out T> : a_2 {
    fun call(vararg p0: Any?): T
    fun callBy(p0: Map<Any, Any?>): T

    fun getName(): String
    fun getParameters(): List<Any>
    fun getReturnType(): n_2
    fun getTypeParameters(): List<Any>
    fun getVisibility(): o_2?

    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean
}
