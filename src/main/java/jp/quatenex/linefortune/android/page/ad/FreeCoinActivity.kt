package jp.quatenex.linefortune.android.page.ad

import android.content.Context
import app.dao.AdDao
import event.EventCategory
import app.ext.startActivityOfClass
import app.loadstate.StateController
import loadstate.loadStrategy
import app.ui.dimen.ControllerFactories
import eventbus.observeWithLifecycle
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.web.WebActivity
import viewstate.ViewSwitchController

class FreeCoinActivity : WebActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivityOfClass(FreeCoinActivity::class.java)
        }
    }

    override val layoutId = R.layout.activity_free_coin

    override fun createLoadStrategy(): StateController.LoadViews = ControllerFactories.createLoadViews(this)

    override fun initLoadStrategy(controller: StateController, loadViewGroup: ViewSwitchController) {
        // The fetched free-coin URL is opened in this page's web view only when the load succeeds.
        controller.loadStrategy(
            loadFun = {
                AdDao.getFreeCoin()
            },
            onSuccess = {
                openUrl(it.url)
            }
        )
    }

    override fun registerCloseListener() {
        // The close event is tied to this activity's lifecycle, so finish() runs only while it is
        // alive.
        observeWithLifecycle(this, EventCategory.FREE_COIN_PAGE_CLOSE) {
            finish()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Loading starts after super.onViewCreated(), so the web view exists before openUrl can be
        // called.
        loadFreeCoin()
    }
}
