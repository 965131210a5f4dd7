/*
 * Expert daily fortune result as parsed from JSON, with display flags derived from its maintenance
 * and profile-required state.
 */
package jp.quatenex.linefortune.android.model.remote.home

import app.ext.replaceNewlines
import app.ext.trimmed
import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject

class ExpertFortuneOfTheDayResult :
    AbstractRemoteObject(),
    ExpertFortuneOfTheDaySubscribeTarget {

    @SerializedName("itemId")
    override var itemId: Long = 0
        private set
    override val title = ""
    val description = ""
    var maintenance: Boolean = false
        private set

    /**
     * 利用設定済みか
     */
    var selected = false

    /**
     * プロフィールが必須か
     */
    var profileRequired: Boolean = false
        private set

    @SerializedName("serviceName")
    override val expertName = ""
    override val selriRoURL = ""

    @SerializedName("serviceType")
    val type = ExpertFortuneOfTheDayType.UNKNOWN

    /**
     * Computed on first read and then cached, so later changes to description are not reflected; a
     * null from the trim and newline chain becomes an empty string.
     */
    val escapedDescription: String by lazy {
        description.trimmed().replaceNewlines() ?: ""
    }

    /**
     * Maintenance hides both texts; otherwise profileRequired picks one: true shows the profile
     * prompt and false shows the description, so at most one of the two flags is true.
     */
    val descriptionVisible: Boolean
        get() = !this.profileRequired && !this.maintenance

    val profileRequireVisible: Boolean
        get() = this.profileRequired && !this.maintenance
}
