package vo

/**
 * Redeclares isSuspend from b_2 without changing its type.
 */
interface e_2<out T> : b_2<T>, Function<T> {
    val isExternal: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean

    override val isSuspend: Boolean
}
