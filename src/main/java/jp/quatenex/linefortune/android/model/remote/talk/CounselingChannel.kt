package jp.quatenex.linefortune.android.model.remote.talk

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import jp.quatenex.linefortune.android.R

enum class CounselingChannel(
        @DrawableRes val resDrawable: Int,
        @StringRes val resStr: Int,
        // 전문가의 접속이 필요한 Counsling = isOnline 필요
        val requireExpertIsOnline: Boolean = true // true: Realtime, false: Async
        ) {

    /**
     * UNKNOWN passes 0 for both resources, so it must not be used to draw an icon or look up a
     * string.
     */
    UNKNOWN(0, 0),

    /** 채팅 상담 */
    CHAT(R.drawable.ic_icon_chat, R.string.common_desc_chatconsultation),
    /** 음성 전화 상담 */
    CALL(R.drawable.ic_icon_call, R.string.common_desc_callconsultation),

    /** 화상 전화 상담 */
    VIDEO(R.drawable.ic_icon_videocall, R.string.common_desc_videoconsultation),

    // 전문가의 접속이 필요한 없음.
    /** 메시지 상담 */
    MESSAGE(R.drawable.ic_icon_mail, R.string.common_desc_mailconsultation, requireExpertIsOnline = false)
}
