/*
 * Shows the user's service messages as a feed inside RecyclerFeedActivity. In its setup hook,
 * initLoadStrategies, it wires the back button and binds a SimpleSt setup to the menu controller.
 * That setup fetches the messages through MyDao.getServiceMessages and renders each one as a
 * MESSAGE_BOX_ITEM.
 */
package jp.quatenex.linefortune.android.page.my.message

import android.content.Context
import android.widget.RelativeLayout
import app.dao.MyDao
import app.ext.startActivityOfClass
import app.page.FeedItemType
import app.page.RecyclerFeedActivity
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import jp.quatenex.linefortune.android.R
import viewstate.ViewSwitchController

class MessageBoxActivity : RecyclerFeedActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivityOfClass(MessageBoxActivity::class.java)
        }
    }

    override val layoutId: Int = R.layout.activity_message_box

    /**
     * The lookup type must match the view in activity_message_box; in this layout the id belongs
     * to a RelativeLayout.
     */
    private val backButton by lazy { findViewById<RelativeLayout>(R.id.iv_back_btn) }

    private fun bindBackButton() {
        backButton.setOnClickListener {
            finish()
        }
    }

    override fun initLoadStrategies(
            controller: MenuController,
            adapter: ListController,
            loadViewGroup: ViewSwitchController
    ) {
        bindBackButton()

        // The fetch is passed as a lambda rather than called here, so the controller decides when
        // and how often MyDao.getServiceMessages runs.
        SimpleSt.StSetup(
                FeedItemType.MESSAGE_BOX_ITEM,
                { MyDao.getServiceMessages() }
        ).bindTo(controller)
    }
}
