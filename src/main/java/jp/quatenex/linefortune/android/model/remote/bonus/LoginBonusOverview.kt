/*
 * Attendance overview with type, texts, optional start and end times, daily LoginBonus items and
 * an extra coin reward read from the additionalCoinReward key.
 */
package jp.quatenex.linefortune.android.model.remote.bonus

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import model.BaseModel

/**
 * 출석
 *
 * @see LoginBonus
 */
class LoginBonusOverview : BaseModel(), Serializable {

    /** 출석 종류 */
    val type: LoginBonusOverviewType = LoginBonusOverviewType.NORMAL

    /** 제목 */
    val title: String = ""

    /** 설명 */
    val description: String = ""

    /** 시작일 */
    var startAt: Long? = null
        private set

    /** 종료일 */
    var endAt: Long? = null
        private set

    /** 출석목록 */
    val items: List<LoginBonus> = emptyList()

    /** 추가 코인 보상 */
    @SerializedName(value = "additionalCoinReward")
    var adCoinReward: Int = 0
        private set

    val bonuses: List<LoginBonus>
        get() {
            // Flags the last received item as today by mutating it in place; with no received item
            // nothing is flagged, and earlier flags are never cleared.
            items.lastOrNull {
                it.received
            }?.apply {
                isToday = true
            }
            return items
        }
}
