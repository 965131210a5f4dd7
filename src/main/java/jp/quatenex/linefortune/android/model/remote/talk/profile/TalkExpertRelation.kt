/*
 * Lists relationship states between the user and an expert.
 */
package jp.quatenex.linefortune.android.model.remote.talk.profile

enum class TalkExpertRelation {
    UNSPECIFIED,
    FRIEND,
    FRIEND_BLOCKED,
    RECOMMEND,
    RECOMMEND_BLOCKED,
    DELETED,
    DELETED_BLOCKED;

    val isBlocked: Boolean = name.contains("BLOCKED")
    /**
     * Only FRIEND yields true, because FRIEND_BLOCKED fails the blocked check.
     */
    val isFriend: Boolean = !isBlocked && name.contains("FRIEND")
}
