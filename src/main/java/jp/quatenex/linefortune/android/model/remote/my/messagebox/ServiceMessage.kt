package jp.quatenex.linefortune.android.model.remote.my.messagebox

import ef.c_2

import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject

class ServiceMessage: AbstractRemoteObject() {

    var createdDate: Long = 0 // 생성일시
        private set
    val title: String = ""

    val content: String = ""
    var read: Boolean = false    // 확인 여부

    /**
     * The JSON field is named "icon"; absent, the type stays NOTIFICATION.
     */
    @c_2("icon")
    val type: ServiceMessageType = ServiceMessageType.NOTIFICATION

}
