package jp.quatenex.linefortune.android.model.remote.bonus

/**
 * 출석 종류
 */
enum class LoginBonusOverviewType {
    /** 기본 */
    NORMAL,
    /** 환영 */
    WELCOME
}
