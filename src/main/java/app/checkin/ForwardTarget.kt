package app.checkin

/**
 * 포워딩 대상을 구분하는 열거형이다.
 *
 * - [APP]: 앱
 * - [WEB]: 웹
 */
enum class ForwardTarget {
    /**
     * Ordinals follow declaration order, so inserting an entry before WEB changes WEB's ordinal.
     */
    APP,
    WEB
}
