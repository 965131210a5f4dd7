package app.checkin

/**
 * 체크인 시 처리가 필요한 사전 요청 단계를 정의한다.
 *
 * - [PASS]: 처리할 단계 없음
 * - [LOGIN]: 로그인 필요
 * - [ACCEPT_TOS]: 약관 동의 필요
 * - [FILL_FORTUNE_OF_THE_DAY]: 오늘의 운세 입력 필요
 *
 * @see CheckinForwarder.getPendingSteps 단계 수집 로직
 */
enum class ForwardingStep {
    /**
     * Declaration order after PASS matches the order in which getPendingSteps checks its
     * conditions.
     */
    PASS,
    LOGIN,
    ACCEPT_TOS,
    FILL_FORTUNE_OF_THE_DAY
}
