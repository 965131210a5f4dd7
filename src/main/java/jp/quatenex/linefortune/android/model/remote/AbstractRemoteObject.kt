package jp.quatenex.linefortune.android.model.remote

import model.RemoteBase
import java.io.Serializable

/**
 * A common class for data source objects along with [model.RemoteBase] features.
 */
abstract class AbstractRemoteObject() : RemoteBase(), Identifiable, Serializable {
  /**
   * Defaults to 0 until the server value is set.
   */
  override var id: Long = 0
}
