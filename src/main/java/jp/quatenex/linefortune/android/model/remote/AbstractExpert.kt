/*
 * Base for expert models: a remote object with a name, a new flag that defaults to false, and an
 * optional ranking and label.
 */
package jp.quatenex.linefortune.android.model.remote

abstract class AbstractExpert
    : AbstractRemoteObject(), NewTag, Identifiable {

  abstract val expertName: String

  override val new: Boolean = false

  var ranking: Int? = null
    private set

  var rankingLabel: ExpertRankingLabel? = null
    private set

  val selriRoURL: String = ""
}
