/*
 * Expert summary shown with reviews, read from JSON, that supplies ExpertRating values and maps
 * the serviceId key into expertId.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.review

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.ExpertRating

class AuthenticReviewExpertInfo : AbstractRemoteObject(), ExpertRating {
    @SerializedName("serviceId")
    var expertId: Long = 0
    override var reviewCount: Int = 0
    @SerializedName("serviceName")
    val expertName: String = ""
    val selriRoURL: String = ""
    override val rating: Double? = 0.0

    // The expert id serves as this object's id.
    override var id: Long
        get() = expertId
        set(value) {
            // Writing id therefore also changes expertId, because both use the same backing field.
            expertId = value
        }
}
