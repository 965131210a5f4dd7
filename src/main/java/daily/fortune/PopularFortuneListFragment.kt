/*
 * List screen for the popular tab, which binds the view model's popular-page loading rules, header
 * first, to the controller when the base list requests them.
 */
package daily.fortune

import app.recyclerview.ListController
import app.recyclerview.MenuController
import viewstate.ViewSwitchController

class PopularFortuneListFragment : DailyFortuneSubscriptionFragment() {

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        listViewModel.setupPopularLoadStrategies(controller)
    }

}
