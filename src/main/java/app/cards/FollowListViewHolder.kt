/*
 * Single row that shows the whole list of followed experts in one FollowListItem and opens the
 * follow list screen when tapped.
 */
package app.cards

import android.view.ViewGroup
import app.recyclerview.RvViewHolder
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.page.my.follow.FollowListActivity
import jp.quatenex.linefortune.android.widget.FollowListItem
import viewstate.LifecycleHelper

class FollowListViewHolder(parent: ViewGroup) :
    RvViewHolder<List<AuthenticExpert>>(parent, R.layout.vh_follow_item) {

    override fun onBind() {
        itemView.findViewById<FollowListItem>(R.id.fl_item).setData(item)
        // The controller is read when the tap happens and must be non-null then, or !! throws; the
        // listener is replaced on each bind.
        itemView.setOnClickListener { openFollowList(controller!!) }
    }

    private fun openFollowList(controller: LifecycleHelper) = FollowListActivity.start(controller.activity)
}
