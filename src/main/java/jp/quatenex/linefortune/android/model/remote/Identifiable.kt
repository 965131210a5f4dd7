/*
 * Entities compared by id; identical is false for null and true when the ids match.
 */
package jp.quatenex.linefortune.android.model.remote

interface Identifiable {

  val id: Long

  fun identical(identifiable: Identifiable?): Boolean =
      identifiable != null && id == identifiable.id

}
