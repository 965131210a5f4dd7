/*
 * Base for categories: a remote object whose name defaults to empty.
 */
package jp.quatenex.linefortune.android.model.remote

abstract class AbstractCategory : AbstractRemoteObject(), Category {
  override var name = ""
}
