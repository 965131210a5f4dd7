package jp.quatenex.linefortune.android.model.remote.home

import json.FieldName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject

class ExpertFortuneOfTheDayItem :
    AbstractRemoteObject(),
    ExpertFortuneOfTheDaySubscribeTarget {
    /**
     * Read from the JSON field "serviceId".
     */
    @FieldName("serviceId")
    var expertId: Long = 0
    override var itemId: Long = 0
    override var title = ""

    @FieldName("serviceName")
    override var expertName = ""
    override var selriRoURL = ""

    /**
     * Another name for itemId; writing either one changes both.
     */
    override var id: Long
        get() = itemId
        set(value) {
            this.itemId = value
        }
}
