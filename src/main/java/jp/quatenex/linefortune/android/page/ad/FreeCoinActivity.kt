/*
 * Shows the free-coin page in the inherited web view. bindViews registers a load step that fetches
 * the free-coin data from AdDao and loads the returned url once it arrives. The screen closes
 * itself when a FREE_COIN_PAGE_CLOSE event is received.
 */
package jp.quatenex.linefortune.android.page.ad

import android.content.Context
import app.dao.AdDao
import app.event.EventCategory
import app.ext.startActivityOfClass
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.ui.dimen.ControllerFactories
import eventbus.observeWithLifecycle
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.web.WebViewActivity
import viewstate.ViewSwitchController

class FreeCoinActivity : WebViewActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivityOfClass(FreeCoinActivity::class.java)
        }
    }

    override val layoutId = R.layout.activity_free_coin

    override fun createLoadViews(): StateController.LoadViews = ControllerFactories.createLoadingViews(this)

    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        controller.loadStrategy(
            load = {
                AdDao.getFreeCoin()
            },
            onContent = {
                loadUrl(it.url)
            }
        )
    }

    override fun observeEvents() {
        // Passing this activity ties the subscription to its lifecycle, and each such event
        // finishes the page.
        observeWithLifecycle(this, EventCategory.FREE_COIN_PAGE_CLOSE) {
            finish()
        }
    }

    override fun showInitialState() {
        // Loading starts once the views are set up, so the web view exists before loadUrl is called.
        loadInitial()
    }
}
