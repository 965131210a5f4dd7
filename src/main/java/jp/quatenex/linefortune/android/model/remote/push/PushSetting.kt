package jp.quatenex.linefortune.android.model.remote.push

class PushSetting {

    /** 무료 이용권 만료 전 알림 여부 */
    var receivingCoinExpiration: Boolean? = null

    /** 이벤트, 해석 보상 알림 여부 */
    var receivingCampaign: Boolean = true

    /** 메뉴 추가 알림 여부 */
    var receivingNewMenu: Boolean = true

    /** 메뉴 한정 해석 만료 알림 여부 */
    var receivingLimitedMenuExpiration: Boolean = true
}
