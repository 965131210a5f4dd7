package jp.quatenex.linefortune.android.model.remote.common

import androidx.annotation.DrawableRes

import jp.quatenex.linefortune.android.R

import app.mission.MissionRewardStyle

/**
 * 보상 유형
 */
enum class RewardType(
        @DrawableRes val iconRes: Int,
        @DrawableRes val bigIconRes: Int,
        val missionReward: MissionRewardStyle
) {
    /** 코인 */
    COIN(R.drawable.ic_coin_27, R.drawable.ic_img_reward_coin, MissionRewardStyle.COIN),
    /** 전문가 상품권 */
    TICKET(R.drawable.ic_reward_ticket, R.drawable.img_ticket_7_day, MissionRewardStyle.TICKET),
    /** 전문가 메뉴 */
    LIMITED_MENU(R.drawable.ic_mission_lm, R.drawable.ic_img_reward_expert, MissionRewardStyle.LIMITED_MENU),
    /** 한정 유닛 */
    LIMITED_UNIT(R.drawable.ic_reward_unit, R.drawable.ic_img_unit_7_day, MissionRewardStyle.LIMITED_UNIT),
    /** 자유시간권 */
    FREE_TIME(R.drawable.img_mission_time, R.drawable.img_time, MissionRewardStyle.FREE_TIME)

}
