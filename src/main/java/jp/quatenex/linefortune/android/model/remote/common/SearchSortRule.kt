/*
 * Search sort options, each mapping one choice to both an AuthenticSearchSortRule and a
 * TalkExpertSortRule, so a single selection yields a rule for each; for example, POPULAR maps to
 * PURCHASED_COUNT and COUNSEL_COUNT.
 */
package jp.quatenex.linefortune.android.model.remote.common

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchSortRule
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule

enum class SearchSortRule(
        val authenticRule: AuthenticSearchSortRule,
        val talkRule: TalkExpertSortRule
) {
    // 추천순
    RECOMMEND(AuthenticSearchSortRule.RECOMMENDATION, TalkExpertSortRule.DEFAULT),
    // 인기순
    POPULAR(AuthenticSearchSortRule.PURCHASED_COUNT, TalkExpertSortRule.COUNSEL_COUNT),
    // 최신순
    LATEST(AuthenticSearchSortRule.LATEST, TalkExpertSortRule.NEWEST)
}
