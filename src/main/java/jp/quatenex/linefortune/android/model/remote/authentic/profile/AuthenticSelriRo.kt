/*
 * Holds profile data read from JSON: rating and review count for ExpertRating, title, subtitle,
 * description, image URL, tab entries and a follow flag that callers may change.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.profile

import app.ext.replaceNewlines
import app.ext.trimmed
import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.ExpertRating

class AuthenticSelriRo : AbstractRemoteObject(), ExpertRating {
    @SerializedName("reviewAverageRating")
    override var rating: Double? = null
        private set

    override var reviewCount: Int = 0 // 総評価数(単位はレビュー数)
        private set

    @SerializedName("serviceName")
    val title: String = ""

    @SerializedName("serviceDescription")
    val subTitle: String = ""

    @SerializedName("expertDetail")
    val description: String = ""
    /**
     * Computed once, on first read, by trimming and then replacing newlines; the elvis gives an
     * empty string when that chain returns null.
     */
    val escapedDescription: String by lazy {
        description.trimmed().replaceNewlines() ?: ""
    }

    val imageURL: String = ""

    @SerializedName("tabs")
    val tabInfos: List<AuthenticSelriRoTabInfo> = emptyList()

    var followed: Boolean = false

}
