/*
 * Maps an item selection to one analytics event, chosen by the option's SelectSource and, for some
 * sources, by whether the item is free. logSelect only delegates to the private function.
 */
package app.cards

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import app.animation.FortuneModels
import app.animation.SelectSource

fun logSelect(option: FortuneModels.AuthenticItemOption?, item: AuthenticFortuneItem?) {
    logSelectInternal(option, item)
}

private fun logSelectInternal(option: FortuneModels.AuthenticItemOption?, item: AuthenticFortuneItem?) {
    // If either elvis operand resolves to null, the function returns before anything is tracked.
    val isFree = item?.free ?: return
    val source = option?.source ?: return
    // The when is used as an expression without else, so it must cover every SelectSource value. A
    // new source needs a branch here before the code compiles.
    val event = when (source) {
        SelectSource.SEARCH -> {
            if (isFree) {
                AnalyticsEvent.AUTHENTIC_ITEM_SELECT_SEARCH_FREE_DETAIL
            } else {
                AnalyticsEvent.AUTHENTIC_ITEM_SELECT_SEARCH_PAID_DETAIL
            }
        }
        SelectSource.NEW -> {
            if (isFree) {
                AnalyticsEvent.AUTHENTIC_ITEM_SELECT_NEW_FREE_DETAIL
            } else {
                AnalyticsEvent.AUTHENTIC_ITEM_SELECT_NEW_PAID_DETAIL
            }
        }
        // The ranking, ranking menu, free detail and free area sources log a fixed event whatever
        // isFree is.
        SelectSource.RANKING -> {
            AnalyticsEvent.AUTHENTIC_ITEM_SELECT_RANKINGAREA_PAID_DETAIL
        }
        SelectSource.RANKING_MENU -> {
            AnalyticsEvent.AUTHENTIC_ITEM_SELECT_RANKING_PAID_DTL
        }
        SelectSource.FREE_DETAIL -> {
            AnalyticsEvent.AUTHENTIC_ITEM_SELECT_FREE_FREE_DETAIL
        }
        SelectSource.FREE_AREA -> {
            AnalyticsEvent.AUTHENTIC_ITEM_SELECT_FREEAREA
        }
        SelectSource.UNIT_ITEM -> {
            if (isFree) {
                AnalyticsEvent.AUTHENTIC_ITEM_SELECT_UNIT_FREE_DETAIL
            } else {
                AnalyticsEvent.AUTHENTIC_ITEM_SELECT_UNIT_PAID_DETAIL
            }
        }
    }
    AnalyticsTracker.track(event)
}
