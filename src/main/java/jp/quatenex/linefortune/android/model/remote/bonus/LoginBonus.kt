package jp.quatenex.linefortune.android.model.remote.bonus

import java.io.Serializable

import model.BaseModel

import jp.quatenex.linefortune.android.model.remote.common.RewardType
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade

/**
 * 출석
 *
 * @see LoginBonusOverview
 */
class LoginBonus : BaseModel(), Serializable {

    /** 출석날 */
    var day: Int = 0
        private set

    /** 획득 보상 유형 */
    var type: RewardType = RewardType.COIN

    /** 보상 수량 */
    var count: Int = 0
        private set

    /** 받기 성공 */
    var received: Boolean = false
        private set

    /** 상품권 등급 */
    var ticketGrade: TalkExpertGrade? = null
        /**
         * Null unless the server sends a grade with this item.
         */
        private set

    /** 전문가 사진 */
    var selriRoURL: String? = null
        private set

    /** 오늘 출석 (마지막으로 받은 항목) */
    @Transient
    var isToday: Boolean = false
}
