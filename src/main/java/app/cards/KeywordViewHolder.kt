/*
 * Displays one SearchKeyword, and the screen a tap opens depends on the keyword's runtime type.
 * Talk keywords open the expert unit list for their unitId. Authentic keywords log an event and
 * open search results filtered by the keyword text.
 */
package app.cards

import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.VhKeywordsBinding
import app.search.SearchViewState
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticKeyword
import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword
import jp.quatenex.linefortune.android.model.remote.talk.TalkKeyword
import jp.quatenex.linefortune.android.page.search.SearchActivity
import jp.quatenex.linefortune.android.page.talk.TalkExpertsUnitActivity

class KeywordViewHolder(parent: ViewGroup) : BaseViewHolder<SearchKeyword, VhKeywordsBinding>(
    parent.inflateForParent(R.layout.vh_keywords)
) {

    private fun onNavigation(keyword: SearchKeyword) {
        // This when is a statement, not an expression. A keyword of any other SearchKeyword
        // subtype matches no branch, so tapping it does nothing.
        when (keyword) {
            is TalkKeyword -> {
                TalkExpertsUnitActivity.startWithCardId(context, keyword.unitId)
            }
            is AuthenticKeyword -> {
                Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_KEYWORD_SELECT)
                SearchActivity.start(
                    context,
                    viewStatus = SearchViewState.RESULT_KEYWORD,
                    keyword = keyword.keyword
                )
            }
        }
    }

    override fun bindItem() {
        with(binding) {
            // Passes onNavigation itself as a function value. The layout decides when to call it
            // and with which keyword.
            setKeywordText(::onNavigation)
            setKeyword(item)
            executePendingBindings()
        }
    }
}
