/*
 * Reads last-viewed times from BadgeStore and passes them to the badge API, so the badges returned
 * depend on what was stored before each call. A response without a result makes both methods throw
 * IllegalArgumentException through requireNotNull.
 */
package app.dao

import app.api.BadgeApi
import app.prefs.BadgeStore
import jp.quatenex.linefortune.android.model.remote.TopCategoryBadge
import jp.quatenex.linefortune.android.model.remote.badge.Badge

/**
 * バッジに関するデータアクセスオブジェクト
 */
object BadgeDao {
    val api: BadgeApi by lazy { BadgeApi.instance }
    /**
     * バッジを取得する
     *
     * @return　バッジ
     */
    suspend fun getBadge(): Badge {
        val lastAuthenticViewedTime = BadgeStore.lastAuthenticViewedTime
        val lastTalkTime = BadgeStore.lastTalkViewedTime
        return requireNotNull(api.getBadge(lastAuthenticViewedTime, lastTalkTime).result)
    }

    /**
     * トークカテゴリのバッジ一覧を取得する
     *
     * @return　トークカテゴリのバッジ一覧
     */
    suspend fun getTalkCategoriesBadge(): List<TopCategoryBadge> {
        // Uses the special-area viewed time, not the talk time that getBadge sends.
        val lastTalkAreaCategoriesViewedTime = BadgeStore.lastTalkSpecialViewedTime
        return requireNotNull(api.getTalkCategoryBadges(lastTalkAreaCategoriesViewedTime).result)
    }
}
