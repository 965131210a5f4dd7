/*
 * Lists the three hint kinds a tutorial mission can carry.
 */
package jp.quatenex.linefortune.android.model.remote.mission

enum class TutorialMissionHint {
    AUTHENTIC_SEARCH,
    AUTHENTIC_EXPERT_RANKING,
    TALK_SEARCH,
}
