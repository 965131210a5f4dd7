package vo

/**
 * Returned by b_2.getVisibility, which may return null instead.
 */
enum class o_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
