/*
 * Expert daily fortune item whose JSON keys serviceId and serviceName fill expertId and
 * expertName.
 */
package jp.quatenex.linefortune.android.model.remote.home

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject

class ExpertFortuneOfTheDayItem :
    AbstractRemoteObject(),
    ExpertFortuneOfTheDaySubscribeTarget {
    @SerializedName("serviceId")
    var expertId: Long = 0
    override var itemId: Long = 0
    override var title = ""

    @SerializedName("serviceName")
    override var expertName = ""
    override var selriRoURL = ""

    /**
     * id has no storage of its own; reading or writing it goes to itemId, so the two always hold
     * the same value.
     */
    override var id: Long
        get() = itemId
        set(value) {
            this.itemId = value
        }
}
