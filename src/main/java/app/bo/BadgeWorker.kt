/*
 * Fetches the badge from BadgeDao, saves it in BadgeStore and pushes it to BadgeNotifier. A failed
 * fetch is logged and returns before the store changes; later failures are only logged.
 */
package app.bo

import app.dao.BadgeDao
import logging.Logger
import app.prefs.BadgeStore
import app.worker.PeriodicWorker
import jp.quatenex.linefortune.android.model.remote.badge.Badge

object BadgeWorker : PeriodicWorker(1200000L) {

    override suspend fun doWork() {
        val badgeDao = BadgeDao
        val badge: Badge = try {
            badgeDao.getBadge()
        } catch (e: Exception) {
            Logger.error(e)
            return
        }
        try {
            // Read before setBadge so the comparison below still sees the previous badge.
            val oldBadge = BadgeStore.getBadge()
            BadgeStore.setBadge(badge)
            if (badge.hasMainTabBadge() || !badge.dataEquals(oldBadge)) {
                BadgeNotifier.updateMainTabBadge(badge)
            }
            BadgeNotifier.updateBadgeViews(badge)
            // Mission and my-badge views update only when the new badge flags them.
            if (badge.hasMissionBadge()) {
                BadgeNotifier.updateMissionBadge(badge)
            }
            if (badge.hasMyBadge()) {
                BadgeNotifier.updateMyBadge(badge)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
