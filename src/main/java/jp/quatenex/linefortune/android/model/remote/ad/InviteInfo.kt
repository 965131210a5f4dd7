/*
 * Invite data where canEnterFriendInviteCode is the negation of the private invited flag.
 */
package jp.quatenex.linefortune.android.model.remote.ad

class InviteInfo {

	val code: String = ""

	private var invited: Boolean = false

	var invitingCount = 0
		private set

	val canEnterFriendInviteCode: Boolean
		get() = !invited
}
