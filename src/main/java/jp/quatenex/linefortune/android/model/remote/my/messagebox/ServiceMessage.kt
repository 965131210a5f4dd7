/*
 * Holds one message-box entry; fields keep their defaults until deserialization fills them.
 */
package jp.quatenex.linefortune.android.model.remote.my.messagebox

import com.google.gson.annotations.SerializedName

import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject

class ServiceMessage: AbstractRemoteObject() {

    var createdDate: Long = 0 // 생성일시
        private set
    val title: String = ""

    val content: String = ""
    var read: Boolean = false    // 확인 여부

    /**
     * Filled from the JSON key "icon", not "type".
     */
    @SerializedName("icon")
    val type: ServiceMessageType = ServiceMessageType.NOTIFICATION

}
