/*
 * Supplies the paged loading rules for the latest and popular daily fortune lists. Each setup
 * method keys a SimpleSt setup by its item type. It registers a first-page loader whose mapper
 * puts a header row at position 0, adds a loader for later pages by page number, and binds the
 * result to the fragment's controller.
 */
package daily.fortune

import app.dao.MyDao
import app.edit.Selectable
import app.page.FeedItemType
import app.recyclerview.MenuController
import app.recyclerview.TypeInfoViewModel
import app.recyclerview.strategy.SimpleSt
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem

class DailyFortuneViewModel constructor(sharedViewModel: DailyFortuneSelectedViewModel) :
    TypeInfoViewModel() {

    /**
     * Same instance as the activity-scoped view model, exposed only through its selection
     * interface.
     */
    val itemStore: Selectable<ExpertFortuneOfTheDayItem> = sharedViewModel

    /**
     * The first load uses the default page 0, and setMore passes the page number it is given.
     */
    private suspend fun fetchLatestPage(page: Int? = 0) =
        MyDao.getExpertFortuneOfTheDayItemPage(page)

    private suspend fun fetchPopularPage(page: Int? = 0) = MyDao.getFortuneOfTheDayItemPage(page)

    private fun addHeaderStrategy(
        init: SimpleSt.SimpleInit<PagedRvModel<ExpertFortuneOfTheDayItem>, Int>,
        header: FeedItemType
    ): SimpleSt<PagedRvModel<ExpertFortuneOfTheDayItem>, Int> {
        return init.withMapper { response, editor ->
            editor.setItemType(header)
            // Index 0 keeps the header above every fetched item, and Unit is its data.
            editor.insertItem(0, Unit)
        }
    }

    fun setupLatestLoadStrategies(controller: MenuController) {
        SimpleSt.StSetup<Int>(FeedItemType.DAILY_FORTUNE_SUBSCRIPTION_LATEST_ITEM).apply {
            addHeaderStrategy(
                setInit { fetchLatestPage() },
                FeedItemType.DAILY_FORTUNE_SUBSCRIPTION_LATEST_ITEM_HEADER
            )
            setMore { fetchLatestPage(page = it) }
        }.bindTo(controller)
    }
    fun setupPopularLoadStrategies(controller: MenuController) {
        SimpleSt.StSetup<Int>(FeedItemType.DAILY_FORTUNE_SUBSCRIPTION_POPULAR_ITEM).apply {
            addHeaderStrategy(
                setInit { fetchPopularPage() },
                FeedItemType.DAILY_FORTUNE_SUBSCRIPTION_POPULAR_ITEM_HEADER
            )
            setMore { fetchPopularPage(page = it) }
        }.bindTo(controller)
    }
}
