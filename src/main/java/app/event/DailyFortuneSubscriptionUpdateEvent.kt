/*
 * Event under DAILY_FORTUNE_SUBSCRIPTION_UPDATE whose value is the given list of
 * ExpertFortuneOfTheDaySubscribeTarget entries.
 */
package app.event

import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget

class DailyFortuneSubscriptionUpdateEvent(
    subList: List<ExpertFortuneOfTheDaySubscribeTarget>
) : CategoryEvent<List<ExpertFortuneOfTheDaySubscribeTarget>>(
    EventCategory.DAILY_FORTUNE_SUBSCRIPTION_UPDATE,
    subList
)
