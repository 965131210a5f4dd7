package jp.quatenex.linefortune.android.model.remote

import model.BaseModel
import java.io.Serializable

/** A remote object with an id (experts, categories, missions...). */
abstract class AbstractRemoteObject : BaseModel(), Serializable {
    open var id: Long = 0L
}
