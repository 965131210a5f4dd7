/*
 * Contract for an identifiable category that exposes a display name.
 */
package jp.quatenex.linefortune.android.model.remote

interface Category : Identifiable {
  val name: String
}
