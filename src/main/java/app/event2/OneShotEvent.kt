package app.event2

/**
 * LiveData에서 이벤트를 1회 소비하기 위한 클래스.
 *
 * 이 클래스는 한 번 소비된 이벤트가 재전달되는 것을 방지한다.
 *
 * @param T 이벤트가 가진 값의 타입
 */
class OneShotEvent<out T>(private val value: T) {
    private var consumed: Boolean = false

    val state: T
        get() = value

    /**
     * Returns true on the first call only; every later call returns false, so the value is handed
     * out once.
     */
    fun consume(): Boolean = if (consumed) {
        false
    } else {
        consumed = true
        true
    }
}
