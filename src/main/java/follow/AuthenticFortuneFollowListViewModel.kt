/*
 * Pages recommended experts from AuthenticFortuneDao into a list controller and removes chosen
 * experts through a task event. setupLoadStrategies registers an initial loader and a "more"
 * loader. Each result goes through a mapper that adds header or footer rows. deleteFollowList
 * posts a CommonSubmitTask on events for the fragment to run; on success, it ends editing in the
 * shared view model, which ViewModelFactory injects.
 */
package follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dao.AuthenticFortuneDao
import app.lifecycle.SingleEventLiveData
import app.page.FeedItemType
import app.recyclerview.MenuController
import app.recyclerview.TypeInfoViewModel
import app.recyclerview.strategy.MenuEditor
import app.recyclerview.strategy.SimpleSt
import app.widget.CoroutineProgressDialog
import app.util2.runOnMain as runScoped
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import app.animation.InviteState

class AuthenticFortuneFollowListViewModel(
    val sharedViewModel: SharedFortuneViewModel
) : TypeInfoViewModel() {

    private val mutableEvents = SingleEventLiveData<InviteState>()
    val events: LiveData<InviteState> = mutableEvents

    private val mutableFollowList = MutableLiveData<PagedRvModel<AuthenticExpert>>()
    val followList: LiveData<PagedRvModel<AuthenticExpert>> = mutableFollowList

    /**
     * postValue can be called off the main thread. If several values are posted before dispatch,
     * only the latest one is delivered.
     */
    private fun postPage(response: PagedRvModel<AuthenticExpert>) {
        mutableFollowList.postValue(response)
    }

    private fun SimpleSt.SimpleInit<PagedRvModel<AuthenticExpert>, Int>.configureHeaderStrategy() =
        withMapper(HeaderEditStrategy)

    private fun SimpleSt.SimpleMore<PagedRvModel<AuthenticExpert>, Int>.configureFooterStrategy() =
        withMapper(FooterEditStrategy)

    /**
     * The default list is read from the shared selection at call time. If it is null, no event is
     * posted and the callback never runs.
     */
    fun deleteFollowList(list: List<AuthenticExpert>? = sharedViewModel.experts.value, callback: () -> Unit) {
        val targets = list ?: return
        mutableEvents.setValue(
            InviteState.CommonSubmitTask(
                {
                    removeExperts(targets)
                },
                {
                    // stopEdit runs before the caller's callback, inside runScoped.
                    runScoped {
                        sharedViewModel.stopEdit()
                        callback.invoke()
                    }
                },
                CoroutineProgressDialog.ERROR_TASK_TOAST
            )
        )
    }

    /**
     * The first page defaults to 0, and a null page is passed through to the DAO unchanged.
     */
    private suspend fun loadPage(page: Int? = 0): PagedRvModel<AuthenticExpert> {
        return AuthenticFortuneDao
            .getRecommendedExperts(page)
    }

    private suspend fun removeExperts(experts: List<AuthenticExpert>) {
        AuthenticFortuneDao
            .recordExpertIds(experts)
    }

    fun setupLoadStrategies(
        controller: MenuController,
    ) {
        SimpleSt.StSetup<Int>(
            FeedItemType.FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM
        ).apply {
            setInit {
                // Only the initial page is posted to followList; pages from setMore reach the
                // controller alone.
                loadPage().also {
                    postPage(it)
                }
            }.configureHeaderStrategy()
            // The page key is an Int that the StSetup supplies.
            setMore { page ->
                loadPage(page)
            }.configureFooterStrategy()
        }.bindTo(controller)
    }

    // The first page also gets the header; the footer is added once no further page remains.
    private object HeaderEditStrategy :
        Function2<PagedRvModel<AuthenticExpert>, MenuEditor, MenuEditor> {
        override fun invoke(
            response: PagedRvModel<AuthenticExpert>,
            editor: MenuEditor
        ): MenuEditor {
            editor.setItemType(FeedItemType.FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_HEADER)
            // Index 0 places the header row ahead of the list items.
            editor.insertItem(0, response)
            // Example: a first page with hasNext true gets only the header, while one with hasNext
            // false gets a header and a footer.
            if (response.hasNext) return editor
            editor.setItemType(FeedItemType.FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_FOOTER)
            return editor.addItem(response)
        }
    }

    private object FooterEditStrategy :
        Function2<PagedRvModel<AuthenticExpert>, MenuEditor, MenuEditor> {
        /**
         * For later pages, the editor is returned unchanged until a response with hasNext false
         * adds the footer.
         */
        override fun invoke(response: PagedRvModel<AuthenticExpert>, editor: MenuEditor) =
            if (response.hasNext)
                editor
            else
                editor.apply { setItemType(FeedItemType.FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_FOOTER) }
                    .addItem(response)
    }

}
