/*
 * Contract for items that expose a URL used for sharing.
 */
package jp.quatenex.linefortune.android.model.remote

interface ShareItem {

  val shareURL: String

}
