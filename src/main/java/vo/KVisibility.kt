package vo

/**
 * Returned by KCallable.getVisibility, which may return null instead.
 */
enum class KVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
