/*
 * Builds empty-state views for list screens, chosen by the class of the screen asking for them.
 * Callers get a supplier function that inflates a fresh view on each call. A first when on the
 * class picks the layout, then a second when adds, for a few classes, a click handler that opens
 * another screen. The WithId variant covers only the latest-items case and can pass an id to the
 * ranking screen; any other or null class gets a blank TextView.
 */
package app.ui.widget

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import app.authentic.AuthenticFreeItemsFragment
import app.authentic.LatestAuthenticItemsFragment
import app.authentic.RankingAuthenticItemsFragment
import app.search.AuthenticSearchResultFragment
import app.search.TalkSearchResultFragment
import talk.experts.FeaturedExpertsFragment
import talk.experts.MessageExpertsFragment
import talk.experts.RankingExpertsFragment
import talk.experts.ReservableExpertsFragment
import app.talk.WelreNoListFragment
import welreno.WelreNoFragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.R.id as IdRes
import jp.quatenex.linefortune.android.page.authentic.RankingAuthenticFortuneItemsActivity
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity
import jp.quatenex.linefortune.android.page.authentic.UnitExpertItemsActivity
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneActivity
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneSubscriptionsActivity
import jp.quatenex.linefortune.android.page.my.message.MessageBoxActivity
import jp.quatenex.linefortune.android.page.talk.TalkExpertsUnitActivity

object LoadingViewFactory {

    /**
     * Each branch casts the inflated root to the type its layout is expected to have; a layout
     * with another root type makes the cast throw ClassCastException.
     */
    private fun createEmptyView(c: Context, clazz: Class<*>?): View {
        return when (clazz) {
            LatestAuthenticItemsFragment::class.java -> LayoutInflater.from(c)
                .inflate(R.layout.vh_latest_authentic_empty, null) as RelativeLayout

            AuthenticFreeItemsFragment::class.java,
            RankingAuthenticItemsFragment::class.java,
            UnitAuthenticItemsActivity::class.java,
            UnitExpertItemsActivity::class.java,
            RankingAuthenticItemsFragment::class.java
            -> LayoutInflater.from(c).inflate(R.layout.vh_free_authentic_empty, null) as LinearLayout

            TalkExpertsUnitActivity::class.java,
            ReservableExpertsFragment::class.java,
            MessageExpertsFragment::class.java,
            FeaturedExpertsFragment::class.java,
            RankingExpertsFragment::class.java
            -> LayoutInflater.from(c).inflate(R.layout.vh_expert_empty, null) as LinearLayout

            DailyFortuneActivity::class.java -> LayoutInflater.from(c)
                .inflate(R.layout.vh_my_daily_empty, null) as LinearLayout

            MessageBoxActivity::class.java -> LayoutInflater.from(c)
                .inflate(R.layout.vh_message_box_empty, null) as RelativeLayout


            TalkSearchResultFragment::class.java,
            AuthenticSearchResultFragment::class.java,
            -> LayoutInflater.from(c).inflate(R.layout.vh_search_empty, null) as RelativeLayout

            // Both WelreNo screens inflate vh_empty, whose root is cast to a Space.
            WelreNoListFragment::class.java -> LayoutInflater.from(c)
                .inflate(R.layout.vh_empty, null) as Space

            WelreNoFragment::class.java -> LayoutInflater.from(c)
                .inflate(R.layout.vh_empty, null) as Space

            else -> (LayoutInflater.from(c).inflate(R.layout.vh_dummy, null) as TextView)
                .apply {
                    text = ""
                }
        }.apply {
            when (clazz) {
                LatestAuthenticItemsFragment::class.java -> {
                    // requireViewById throws if the inflated empty layout lacks this id.
                    requireViewById<TextView>(IdRes.tv_follow_btn).setOnClickListener {
                        // Opens the ranking screen through a plain Intent with no extras.
                        it.context.startActivity(Intent(it.context, RankingAuthenticFortuneItemsActivity::class.java))
                    }
                }

                DailyFortuneActivity::class.java -> {
                    requireViewById<TextView>(IdRes.tv_free_daily).setOnClickListener {
                        DailyFortuneSubscriptionsActivity.start(it.context)
                    }
                }
            }
        }
    }

    /**
     * Nothing is inflated until the supplier is invoked, and each call inflates a new view, so
     * callers never share one view.
     */
    fun emptyViewSupplier(context: Context, clazz: Class<*>?) : () -> View {
        return {
            createEmptyView(context, clazz)
        }
    }

    fun emptyViewSupplierWithId(context: Context, clazz: Class<*>?, id: Long?) : () -> View {
        return {
            createEmptyViewWithId(context, clazz, id)
        }
    }

    /**
     * Mirrors createEmptyView for LatestAuthenticItemsFragment only; every other class, even ones
     * createEmptyView handles, gets the blank fallback here.
     */
    private fun createEmptyViewWithId(c: Context, clazz: Class<*>?, id: Long?): View {
        return when (clazz) {
            LatestAuthenticItemsFragment::class.java -> LayoutInflater.from(c)
                .inflate(R.layout.vh_latest_authentic_empty, null) as RelativeLayout

            else -> (LayoutInflater.from(c).inflate(R.layout.vh_dummy, null) as TextView)
                .apply {
                    text = ""
                }
        }.apply {
            when (clazz) {
                LatestAuthenticItemsFragment::class.java -> {
                    requireViewById<TextView>(IdRes.tv_follow_btn).setOnClickListener {
                        // Example: an id of 42 starts the ranking screen with 42, while a null id
                        // uses the start overload that takes no id.
                        if (id == null) {
                            RankingAuthenticFortuneItemsActivity.start(it.context)
                        } else {
                            RankingAuthenticFortuneItemsActivity.start(it.context, id)
                        }
                    }
                }
            }
        }
    }
}
