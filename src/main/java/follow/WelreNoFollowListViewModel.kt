/*
 * Loads recommended talk experts page by page into a list menu, with header and footer rows.
 * setupLoadStrategies keeps the MenuController and builds a StSetup. Its first load fetches page 0
 * and publishes it to pagedModel, and later loads fetch the requested page. Each result passes
 * through a mapper object, and bindTo then attaches the setup.
 */
package follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dao.WelreNoDao
import app.lifecycle.SingleEventLiveData
import app.page.FeedItemType
import app.recyclerview.MenuController
import app.recyclerview.TypeInfoViewModel
import app.recyclerview.strategy.MenuEditor
import app.recyclerview.strategy.SimpleSt
import app.recyclerview.strategy.SimpleSt.StSetup
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import app.animation.InviteState

class WelreNoFollowListViewModel : TypeInfoViewModel() {

    private val mutableState = SingleEventLiveData<InviteState>()
    val state: LiveData<InviteState> = mutableState

    private val mutablePagedModel = MutableLiveData<PagedRvModel<TalkExpert>>()
    val pagedModel: MutableLiveData<PagedRvModel<TalkExpert>> = mutablePagedModel

    private var menuController: MenuController? = null

    /**
     * The page is forwarded as is, so a null page reaches getRecommendedExperts; the default asks
     * for page 0.
     */
    private suspend fun requestPage(page: Int? = 0): PagedRvModel<TalkExpert> {
        return WelreNoDao.getRecommendedExperts(page)
    }

    /**
     * Assigns value instead of posting, so it has to run on the main thread, as LiveData requires.
     */
    private fun postModel(pagedRvModel: PagedRvModel<TalkExpert>) {
        mutablePagedModel.value = pagedRvModel
    }

    private fun applyPrimaryStrategy(
        stContext: SimpleSt.SimpleInit<PagedRvModel<TalkExpert>, Int>
    ): SimpleSt<PagedRvModel<TalkExpert>, Int> =
        stContext.withMapper(HeaderAndFooterSection)

    private fun applySecondaryStrategy(
        stContext: SimpleSt.SimpleMore<PagedRvModel<TalkExpert>, Int>
    ): SimpleSt<PagedRvModel<TalkExpert>, Int> = stContext.withMapper(FooterSection)

    /**
     * First-load mapper: a header row goes in at index 0, and a footer is added at the end only
     * when hasNext is false. A one-page result gets both rows; a first page with more to come gets
     * only the header.
     */
    object HeaderAndFooterSection: (PagedRvModel<TalkExpert>, MenuEditor) -> MenuEditor {
        override fun invoke(
            response: PagedRvModel<TalkExpert>,
            editor: MenuEditor
        ): MenuEditor {
            editor.setItemType(FeedItemType.FOLLOW_LIST_TALK_FORTUNE_ITEM_HEADER)
            editor.insertItem(0, response)

            return when(response.hasNext) {
                true -> editor
                false -> {
                    editor.setItemType(FeedItemType.FOLLOW_LIST_TALK_FORTUNE_ITEM_FOOTER)
                    editor.addItem(response)
                }
            }
        }
    }

    /**
     * Later-page mapper: no header, and the footer is appended only when a page reports hasNext
     * false, so it lands after the last loaded page.
     */
    object FooterSection: (PagedRvModel<TalkExpert>, MenuEditor) -> MenuEditor {
        override fun invoke(
            response: PagedRvModel<TalkExpert>,
            editor: MenuEditor
        ): MenuEditor {
            return when(response.hasNext) {
                true -> editor
                false -> {
                    editor.setItemType(FeedItemType.FOLLOW_LIST_TALK_FORTUNE_ITEM_FOOTER)
                    editor.addItem(response)
                }
            }
        }
    }

    fun setupLoadStrategies(controller: MenuController) {
        this.menuController = controller
        // setup StSetup
        val stSetup = StSetup<Int>(
            viewType = FeedItemType.FOLLOW_LIST_TALK_FORTUNE_ITEM
        )

        // The first load is not used as refresh, and it is the only load that publishes to
        // pagedModel.
        applyPrimaryStrategy(
            stSetup.setInit(
                useAsRefresh = false
            ) {
                requestPage().apply {
                    postModel(this)
                }
            }
        )
        applySecondaryStrategy(
            stSetup.setMore { page ->
                requestPage(page)
            }
        )
        // Called after both the init and the more strategies are set on stSetup.
        stSetup.bindTo(controller)
    }
}
