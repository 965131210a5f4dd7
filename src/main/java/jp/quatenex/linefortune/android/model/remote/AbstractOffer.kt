/*
 * Base for offers: a remote object with creation and expiry timestamps and a reason that Gson
 * reads from the key acquisition.
 */
package jp.quatenex.linefortune.android.model.remote

import com.google.gson.annotations.SerializedName

abstract class AbstractOffer : AbstractRemoteObject() {
  var createdAt: Long = 0
    private set
  var expireAt: Long = 0
    private set
  @SerializedName("acquisition")
  val reason: String = ""
}
