/*
 * Enumerates five sort rules for talk experts, with no behaviour attached.
 */
package jp.quatenex.linefortune.android.model.remote.talk

enum class TalkExpertSortRule {
    DEFAULT,
    COUNSEL_COUNT,
    NEWEST,

    /**
     * 온라인 상태
     */
    STATUS,
    GRADE
}
