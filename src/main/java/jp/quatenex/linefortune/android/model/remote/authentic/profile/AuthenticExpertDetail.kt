package jp.quatenex.linefortune.android.model.remote.authentic.profile

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.ExpertRating
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection

class AuthenticExpertDetail : AbstractRemoteObject(), ExpertRating {
    @SerializedName("reviewTotalCount")
    override var reviewCount: Int = 0
        private set

    @SerializedName("serviceName")
    val expertName: String = ""
    /**
     * Joins the kanji and kana readings with one space, so when both are empty the result is " ".
     * The JSON key expertName feeds the kanji part, not expertName.
     */
    val expertNameReading: String
        get() = "$expertNameReadingKanji $expertNameReadingKana"

    @SerializedName("expertName")
    private val expertNameReadingKanji: String = ""

    @SerializedName("expertNameKana")
    private val expertNameReadingKana: String = ""

    val selriRoURL: String = ""

    @SerializedName("reviewAverageRating")
    override val rating: Double? = 0.0

    var followed: Boolean = false
        private set

    val reviews: List<AuthenticItemReview> = emptyList()

    var sections: List<AbstractExpertDetailSection> = emptyList()

    val copyright: String = ""
}
