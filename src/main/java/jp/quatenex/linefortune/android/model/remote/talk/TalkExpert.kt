package jp.quatenex.linefortune.android.model.remote.talk

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractExpert
import jp.quatenex.linefortune.android.model.remote.ExpertRating
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview

class TalkExpert : AbstractExpert(), ExpertRating {

    /**
     * Defaults to an empty string, so the name is never null even when the response omits it.
     */
    override val expertName: String = ""

    /**
     * 미집계 경우 기본값 사용
     */
    val counselingDetail: CounselingInventory = CounselingInventory()

    /**
     * 미집계 경우 기본값 사용
     */
    val counselingGrade: TalkExpertGrade = TalkExpertGrade.BASIC

    val divinationSpecialityList: List<String> = emptyList()

    /**
     * 미집계 경우 기본값 사용
     *
     * @see TalkExpertStatus.ONLINE
     */
    val status: TalkExpertStatus = TalkExpertStatus.ONLINE

    /**
     * The JSON key differs from the property name, so the annotation keeps the two bound; renaming
     * the key breaks the mapping.
     */
    @SerializedName("facingFortune")
    var isFacingFortune: Boolean = false
        private set

    /**
     * Kept private and exposed only through the overridden new property below.
     */
    @SerializedName("recentCreated")
    private var recentlyCreated: Boolean = false

    /**
     * The value is read straight from recentlyCreated.
     */
    override val new: Boolean
        get() = recentlyCreated

    /**
     * The setter is private, so outside code only reads the parsed value; it stays 0.0 when
     * absent.
     */
    override var rating: Double = 0.0
        private set

    /**
     * 미집계 경우 값이 `0`
     */
    override var reviewCount: Int = 0
        private set

    var recommended: Boolean = false
        private set

    /**
     * 현재 예약 가능한 전문가인지 여부를 나타낸다.
     */
    var reservable: Boolean = false
        private set

    /**
     * 전문가 이야기
     */
    var review: TalkExpertReview? = null
        private set

    /**
     * 주간 상담 유저 수
     */
    var weeklyCounselUserNum: Int = 0
        private set
}
