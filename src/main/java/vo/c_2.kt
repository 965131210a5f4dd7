package vo

/**
 * T is bounded by Any, so nullable type arguments are rejected.
 */
interface c_2<out T : Any> : d_2, a_2 {
    fun a(p0: Any?): Boolean
    fun c(): String?
    fun e(): String?
}
