package jp.quatenex.linefortune.android.model.remote.mission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.AdPlacement
import app.bo.SchemeRouter
import app.dao.MissionDao
import logging.Logger
import app.toolbox.StringResolver
import app.widget.CoroutineProgressDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo
import jp.quatenex.linefortune.android.page.ad.AdBo
import welreno.MissionFragment

/**
 * Each constant is a mission kind; only the overriding constants change how a mission starts, the
 * rest open the mission's link through the default startMission.
 */
enum class MissionType {
    UNKNOWN,

    /// Watch LINE today's fortune
    CONFIRMED_LINE_EVERYDAY_FORTUNE,

    /// Confirm today's fortune from other's experts.
    CONFIRMED_EXPERT_EVERYDAY_FORTUNE,

    /// Confirm fortune of any free menu.
    CONFIRMED_FREE_AUTHENTIC_FORTUNE,

    /// Confirm fortune of any paid menu.
    CONFIRMED_PAID_AUTHENTIC_FORTUNE,

    /// Confirm fortune of specific free menu.
    CONFIRMED_SPECIFIC_FREE_AUTHENTIC_FORTUNE,

    /// Confirm fortune of specific paid menu.
    CONFIRMED_SPECIFIC_PAID_AUTHENTIC_FORTUNE,

    /// Open authentic fortune unit.
    CONFIRMED_SPECIFIC_UNIT_FORTUNE,

    /// Open any free menu in specific category
    CONFIRMED_SPECIFIC_CATEGORY_FREE_FORTUNE,

    /// Open any free menu in specific sub-category
    CONFIRMED_SPECIFIC_SUB_CATEGORY_FREE_FORTUNE,

    /// Open any paid menu in specific category
    CONFIRMED_SPECIFIC_CATEGORY_PAID_FORTUNE,

    /// Open any paid menu in specific sub-category
    CONFIRMED_SPECIFIC_SUB_CATEGORY_PAID_FORTUNE,

    /// Spend N coins on menu within the mission period.
    BOUGHT_N_COINS_FORTUNE_WITHIN_MISSION_PERIOD,

    /// Search and landed specific authentic fortune menu.
    SEARCHED_AND_LANDED_AUTHENTIC_FORTUNE_MENU,

    /// Search specific talk-fortune-expert, and landed expert page
    SEARCHED_AND_LANDED_TALK_FORTUNE_EXPERT,

    /// Move from the ranking to an authentic fortune expert
    MOVED_FROM_RANKING_TO_AUTHENTIC_FORTUNE_EXPERT,

    /// Write review to any authentic fortune menu.
    WROTE_REVIEW_OF_AUTHENTIC_FORTUNE_MENU,

    /// Follow an expert
    FOLLOWED_EXPERT,

    /// Subscribe an OA.
    SUBSCRIBED,

    /// Turn on notification from OA.
    TURNED_ON_NOTIFICATION,

    /// Add friend an OA.
    ADDED_OA_AS_FRIEND {
        override fun startMission(context: Context, mission: Mission) {
            addFriend(context)
        }
    },

    /// Add friend fortune OA.
    ADDED_FORTUNEOA_AS_FRIEND {
        override fun startMission(context: Context, mission: Mission) {
            addFriend(context)
        }
    },

    /// Recharge any amount of coin
    BOUGHT_COINS,

    /// Watch reward ad to get bonus
    WATCHED_REWARD_VIDEO {
        override fun startMission(context: Context, mission: Mission) {
            // The reward video needs an Activity to show; any other Context fails fast here
            // instead of inside the ad call.
            if (context !is Activity) {
                throw IllegalStateException("WATCHED_REWARD_VIDEO requires Activity.")
            }

            AdBo.showAdInProgressDialog(context, AdPlacement.MISSION_WATCH_AD) { info: AdVideoTokenInfo ->
                MissionDao.reportAdView(info)
                // Runs only after the ad reports a token, so the page reloads after the view is
                // reported.
                refreshMissionPage(context)
            }
        }
    },

    /// Write my profile
    WROTE_MY_PROFILE,

    /// Write others profile
    WROTE_OTHERS_PROFILE,

    /// Any mission that need to track opening some URL
    VISITED_SPECIFIC_LINK {
        override fun startMission(context: Context, mission: Mission) {
            // Routes the link first; the tracking call runs separately and cannot hold up
            // navigation.
            super.startMission(context, mission)
            // Runs on the shared supervisor scope, so a failed report is logged and does not
            // cancel other launches.
            launch {
                // Report the visited link in the background.
                MissionDao.trackUrl(mission.link!!)
            }
        }
    };

    protected fun addFriend(context: Context) {
        CoroutineProgressDialog(context).execute {
            // this@MissionType reports the calling constant, so both friend-adding constants share
            // this body.
            MissionDao.reportMission(this@MissionType)
            withContext(Dispatchers.Main) {
                StringResolver.showToast(context.getString(R.string.mission_toast_addedtofriendlist))
            }
            refreshMissionPage(context)
        }
    }

    /**
     * Waits one second before reloading so the server can reflect the reported mission. A null or
     * non-activity context skips the refresh.
     */
    protected suspend fun refreshMissionPage(context: Context?) {
        delay(1000L)
        withContext(Dispatchers.Main) {
            // Lookup and refresh happen on the main thread because they touch fragments.
            val missionFragment: MissionFragment? = fragmentOf(context, MissionFragment::class.java)
            missionFragment?.refreshMissions()
        }
    }

    /**
     * Opens the mission's link by default.
     */
    open fun startMission(context: Context, mission: Mission) {
        // Throws if the mission has no link; callers must only start link missions with a link
        // set.
        SchemeRouter.routeUriString(context, mission.link!!)
    }

    private fun <F : Fragment> fragmentOf(context: Context?, fragmentClass: Class<F>): F? =
        (context as? FragmentActivity)?.let { fragmentOf(it, fragmentClass) }

    private fun <F : Fragment> fragmentOf(activity: FragmentActivity, fragmentClass: Class<F>): F? {
        val fragments = activity.supportFragmentManager.fragments
        for (fragment in fragments) {
            // Exact class match, so subclasses of the requested fragment are not found.
            if (fragment.javaClass == fragmentClass) {
                @Suppress("UNCHECKED_CAST")
                return fragment as F
            }
        }
        return null
    }

    companion object {
        private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger.error(throwable)
        }
        /**
         * SupervisorJob keeps one failing launch from cancelling the scope; the handler logs the
         * failure instead of crashing.
         */
        private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

        private fun launch(block: suspend () -> Unit) {
            scope.launch { block() }
        }
    }
}
