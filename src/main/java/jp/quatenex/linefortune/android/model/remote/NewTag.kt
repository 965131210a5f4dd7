/*
 * Contract for models that can be flagged as new.
 */
package jp.quatenex.linefortune.android.model.remote

interface NewTag {
  val new: Boolean
}
