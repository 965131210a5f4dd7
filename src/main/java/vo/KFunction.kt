package vo

/**
 * Redeclares isSuspend from KCallable without changing its type.
 */
interface KFunction<out T> : KCallable<T>, Function<T> {
    val isExternal: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean

    override val isSuspend: Boolean
}
