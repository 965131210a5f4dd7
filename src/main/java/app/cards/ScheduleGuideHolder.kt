/*
 * Shows the schedule guide layout for a ScheduleGuideSection row without binding any data from it.
 */
package app.cards

import android.view.ViewGroup
import app.talk.profile.ScheduleGuideSection
import jp.quatenex.linefortune.android.R
import app.recyclerview.RvViewHolder

class ScheduleGuideHolder(parent: ViewGroup) :
    RvViewHolder<ScheduleGuideSection>(parent, R.layout.vh_talk_profile_schedule_guide) {
    override fun onBind() {
    }
}
