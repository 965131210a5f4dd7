/*
 * Loads a paged list of experts into a MenuController and turns each follow or unfollow choice
 * into a submit task posted on a one-shot LiveData. setupLoadStrategies must run first: it sets
 * the lateinit controller that every notify and error class later reads to redraw the adapter, so
 * a choice made before setup throws. SelectionHandler, exposed as expertSource, posts one
 * CommonSubmitTask per add or remove. The task's success lambda calls the DAO, then updates the
 * selection and redraws; the failure lambda redraws and shows the mapped error as a toast.
 */
package follow

import androidx.lifecycle.LiveData
import app.animation.InviteState
import app.bo.ExceptionMapper
import app.dao.AuthenticFortuneDao
import app.edit.Selectable
import app.lifecycle.SingleEventLiveData
import app.page.FeedItemType
import app.recyclerview.MenuController
import app.recyclerview.TypeInfoViewModel
import app.recyclerview.strategy.MenuEditor
import app.recyclerview.strategy.SimpleSt
import app.toolbox.StringResolver
import app.util2.runOnDefault
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertFollowResult

class FollowExpertRecommendationViewModel(private val sharedViewModel: SharedFortuneViewModel) :
    TypeInfoViewModel() {
    private lateinit var controller: MenuController

    /**
     * Each InviteState is posted as a single event and exposed read-only through stateFlow.
     */
    private val loadStates = SingleEventLiveData<InviteState>()
    val stateFlow: LiveData<InviteState> = loadStates

    /**
     * Built while this view model is still being constructed. The handler only stores the
     * reference and reads controller later, when a task runs.
     */
    private val selectionHandler = SelectionHandler(this)
    val expertSource: Selectable<AuthenticExpert> = selectionHandler

    private suspend fun saveExperts(experts: List<AuthenticExpert>) {
        AuthenticFortuneDao.recordExpertIds(experts)
    }

    /**
     * The page defaults to 0, so the initial load with no argument asks for page 0, while the
     * load-more step passes the key the strategy hands it.
     */
    private suspend fun requestPage(page: Int? = 0): PagedRvModel<AuthenticExpert> =
        AuthenticFortuneDao.getExperts(page)

    private suspend fun requestFollow(expert: AuthenticExpert): AuthenticExpertFollowResult =
        AuthenticFortuneDao.followExpert(expert)

    /**
     * The remove path uses this. It records the one expert through recordExpertIds as a
     * one-element list and makes no follow call.
     */
    private suspend fun submitSingleExpert(expert: AuthenticExpert) {
        saveExperts(listOf(expert))
    }

    // Leaves the editor as it is when the page has no results.
    private object ApplyExpertPageEditor :
        Function2<PagedRvModel<AuthenticExpert>, MenuEditor, MenuEditor> {
        override fun invoke(
            response: PagedRvModel<AuthenticExpert>,
            editor: MenuEditor
        ): MenuEditor {
            // For a page with 3 experts, the item type is set and the whole page model is inserted
            // as one entry at index 0. The editor returned by insertItem is passed on.
            val itemList = response.result
            return if (itemList.isNullOrEmpty()) {
                editor
            } else {
                editor.setItemType(FeedItemType.FOLLOW_LIST_AUTHENTIC_FORTUNE_ITEM_EMPTY_HEADER)
                editor.insertItem(0, response)
            }
        }
    }

    /**
     * Attaches ApplyExpertPageEditor as the mapper for the responses of the given step.
     */
    private fun buildPager(builder: SimpleSt.SimpleInit<PagedRvModel<AuthenticExpert>, Int>): SimpleSt<PagedRvModel<AuthenticExpert>, Int> =
        builder.withMapper(ApplyExpertPageEditor)

    fun setupLoadStrategies(controller: MenuController) {
        this.controller = controller
        val builder = SimpleSt.StSetup<Int>(
            viewType = FeedItemType.FOLLOW_LIST_AUTHENTIC_EXPERT_RANKING_ITEM,
        )
        // The initial step requests page 0 and goes through buildPager. The load-more step is set
        // on the same builder without the mapper.
        buildPager(builder.setInit { requestPage() })
        builder.setMore { requestPage(it) }
        // Runs after both steps are set, so the controller is bound with the initial and load-more
        // loaders in place.
        builder.bindTo(controller)
        // Editing is locked and refresh is turned off on the shared view model for as long as this
        // list is set up.
        sharedViewModel.setEditLocked(true)
        sharedViewModel.setRefreshEnabled(false)
    }

    class SelectionHandler(private val viewModel: FollowExpertRecommendationViewModel) :
        Selectable.SelectedItem<AuthenticExpert>() {
        val onSelected = AddSelectedItemWrapper(this, viewModel)
        val onSelectedFailed = AddSelectedItemErrorHandler(viewModel)
        val onDeselected = RemoveSelectedItemWrapper(this, viewModel)
        val onDeselectedFailed = RemoveSelectedItemErrorHandler(viewModel)

        // A choice runs as a submit task (the fragment shows it under a progress dialog); the
        // wrappers change the local selection only after the server call.
        override fun addSelectedItem(item: AuthenticExpert) {
            viewModel.loadStates.setValue(InviteState.CommonSubmitTask({ onSelected(item) }, null, { onSelectedFailed(it) }))
        }

        override fun removeSelectedItem(item: AuthenticExpert) {
            viewModel.loadStates.setValue(InviteState.CommonSubmitTask({ onDeselected(item) }, null, { onDeselectedFailed(it) }))
        }

        class AddSelectedItemWrapper(
            private val handler: SelectionHandler,
            private val viewModel: FollowExpertRecommendationViewModel,
        ) {
            suspend operator fun invoke(target: AuthenticExpert) {
                // The returned follow result is not read. If this call throws, the selection
                // update below is skipped.
                viewModel.requestFollow(target)
                runOnDefault { AddSelectedItemNotifyCoroutine(handler, target, viewModel)() }
            }

            class AddSelectedItemNotifyCoroutine(
                private val handler: SelectionHandler,
                private val expert: AuthenticExpert,
                private val viewModel: FollowExpertRecommendationViewModel,
            )  {
                suspend operator fun invoke() {
                    // Marks the expert as selected, then redraws every row so the list shows the
                    // new state.
                    handler.updateSelection(expert, true)
                    viewModel.controller.adapter.notifyDataSetChanged()
                }
            }
        }

        class AddSelectedItemErrorHandler(private val viewModel: FollowExpertRecommendationViewModel) {
            suspend operator fun invoke(error: Exception) {
                runOnDefault { AddSelectedItemErrorNotifyCoroutine(viewModel, error)() }
            }

            class AddSelectedItemErrorNotifyCoroutine(
                private val viewModel: FollowExpertRecommendationViewModel,
                private val error: Exception
            )  {
                suspend operator fun invoke() {
                    // Redraws the rows from the selection, which stays unchanged after a failed
                    // follow. Then it shows the message that ExceptionMapper derives from the
                    // exception.
                    viewModel.controller.adapter.notifyDataSetChanged()
                    StringResolver.showToastText(ExceptionMapper.toError(error).getMessageText())
                }
            }
        }

        class RemoveSelectedItemWrapper(
            private val handler: SelectionHandler,
            private val viewModel: FollowExpertRecommendationViewModel,
        ) {
            suspend operator fun invoke(target: AuthenticExpert) {
                // If recording throws, the selection stays as it was and the failure lambda's
                // redraw applies instead.
                viewModel.submitSingleExpert(target)
                runOnDefault { RemoveSelectedItemNotifyCoroutine(handler, target, viewModel)() }
            }

            class RemoveSelectedItemNotifyCoroutine(
                private val handler: SelectionHandler,
                private val expert: AuthenticExpert,
                private val viewModel: FollowExpertRecommendationViewModel,
            )  {
                suspend operator fun invoke() {
                    // Clears the expert's selection before the full redraw.
                    handler.updateSelection(expert, false)
                    viewModel.controller.adapter.notifyDataSetChanged()
                }
            }
        }

        class RemoveSelectedItemErrorHandler(private val viewModel: FollowExpertRecommendationViewModel) {
            suspend operator fun invoke(error: Exception) {
                runOnDefault { RemoveSelectedItemErrorNotifyCoroutine(viewModel, error)() }
            }

            class RemoveSelectedItemErrorNotifyCoroutine(
                private val viewModel: FollowExpertRecommendationViewModel,
                private val error: Exception
            )  {
                suspend operator fun invoke() {
                    // Same recovery as the add path: redraw from the unchanged selection, then
                    // show a toast with the mapped message.
                    viewModel.controller.adapter.notifyDataSetChanged()
                    StringResolver.showToastText(ExceptionMapper.toError(error).getMessageText())
                }
            }
        }
    }
}
