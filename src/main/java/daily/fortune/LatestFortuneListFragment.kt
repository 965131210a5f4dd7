/*
 * List screen for the latest tab, which binds the view model's latest-page loading rules to the
 * controller when the base list asks for them.
 */
package daily.fortune

import app.recyclerview.ListController
import app.recyclerview.MenuController
import viewstate.ViewSwitchController

class LatestFortuneListFragment : DailyFortuneSubscriptionFragment() {
    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        listViewModel.setupLatestLoadStrategies(controller)
    }

}
