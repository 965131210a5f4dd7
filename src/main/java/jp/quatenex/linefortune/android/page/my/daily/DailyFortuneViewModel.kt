/*
 * Backs an editable, paged list of expert fortune-of-the-day entries shown through a
 * MenuController, which setupLoadStrategies must supply before the selection, cancel, submit or
 * delete paths run, since they all read it. Loaded pages are kept in items, in adapter order
 * without the header row. The cancel path uses items to rebuild rows. Reorder and delete requests
 * are not run here; they are posted on events as submit tasks, and their success callbacks refresh
 * the list or prune rows and items.
 */
package jp.quatenex.linefortune.android.page.my.daily

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.animation.InviteState
import app.bo.BadgeBo
import app.bo.ExceptionMapper
import app.dao.MyDao
import app.lifecycle.SingleEventLiveData
import app.page.FeedItemType
import app.paging.TypedItem
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import app.toolbox.StringResolver
import app.util2.runOnDefault
import androidx.fragment.app.FragmentActivity
import viewstate.LoadType
import app.widget.ReviewDialog
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult

class DailyFortuneViewModel : ViewModel() {
    var initialized = false
    private val mutablePagedData: MutableLiveData<PagedRvModel<ExpertFortuneOfTheDayResult>> =
        MutableLiveData()
    val pagedData: MutableLiveData<PagedRvModel<ExpertFortuneOfTheDayResult>> =
        mutablePagedData

    private val mutableEvents: SingleEventLiveData<InviteState> =
        SingleEventLiveData()
    val events: LiveData<InviteState> =
        mutableEvents
    /**
     * Holds loaded entries without the header, so adapter row i lines up with items[i - 1] when
     * the header sits at row 0.
     */
    val items = ArrayList<ExpertFortuneOfTheDayResult>()
    val editMode = MutableLiveData<Boolean>(false)
    val deleteMode = MutableLiveData<Boolean>(false)
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val hasSelection: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * editMode and deleteMode are independent flags; leaving edit mode does not clear deleteMode.
     */
    val enterEditClick: (View) -> Unit = { editMode.value = true }
    val exitEditClick: (View) -> Unit = { editMode.value = false }
    val subscriptionsClick: (View) -> Unit = {
        DailyFortuneSubscriptionsActivity.start(it.context)
        editMode.value = false
    }
    val editClick: (View) -> Unit = { deleteMode.value = true }
    /**
     * Requires the view's context to be a FragmentActivity, otherwise the cast throws.
     */
    val alarmClick: (View) -> Unit = {
        editMode.value = false
        val activity = it.context as FragmentActivity
        DailyFortuneAlarmDialog.newInstance()
            .show(activity.supportFragmentManager, "Alarm")
    }

    /**
     * Submits the current order before leaving delete mode, so reordering done in the list is what
     * gets saved.
     */
    val doneClick: (View) -> Unit = { submitAllItems(); deleteMode.value = false }
    val cancelClick: (View) -> Unit = { view ->
        ReviewDialog.show(view.context) {
            // restore the header and the items as they were before editing
            for (index in 0 until controller.adapter.getSize()) {
                // Row 0 is treated as the header; any other result row i is reset from items[i -
                // 1], for example row 3 from items[2].
                if (index == 0) {
                    controller.adapter.setItem(
                        index,
                        TypedItem(FeedItemType.EXPERT_FORTUNE_OF_DAY_HEADER, {})
                    )
                } else {
                    val topic = controller.adapter.getItem(index).value
                    if (topic is ExpertFortuneOfTheDayResult) {
                        controller.adapter.setItem(
                            index,
                            TypedItem(FeedItemType.EXPERT_FORTUNE_OF_DAY_ITEM, items[index - 1])
                        )
                    }
                }
            }
            items.clear()
            // Every remaining entry's selected flag is cleared so no row stays marked after
            // cancelling.
            for (index in 0 until controller.adapter.getSize()) {
                val topic = controller.adapter.getItem(index).value
                if (topic is ExpertFortuneOfTheDayResult) {
                    topic.selected = false
                }
            }
            deleteMode.value = false
        }
    }
    /**
     * With nothing selected no confirmation is shown and nothing is sent.
     */
    val deleteClick: (View) -> Unit = { view ->
        val topics = collectSelected()
        if (topics.isNotEmpty()) {
            ReviewDialog.showConfirm(view.context) {
                onDeleteList(topics)
            }
        }
    }

    private lateinit var controller: MenuController

    /**
     * Scans adapter rows in order, skipping the header and any row whose value is not a result.
     */
    private fun collectSelected(): List<ExpertFortuneOfTheDayResult> {
        val selected = mutableListOf<ExpertFortuneOfTheDayResult>()
        for (index in 0 until controller.adapter.getSize()) {
            val topic = controller.adapter.getItem(index).value
            if (topic is ExpertFortuneOfTheDayResult) {
                if (topic.selected) {
                    selected.add(topic)
                }
            }
        }
        return selected
    }

    private suspend fun fetchPage(
        page: Int?
    ): PagedRvModel<ExpertFortuneOfTheDayResult> {
        // A null page asks for the first page; a non-null key comes from the paging strategy's
        // setMore.
        return MyDao.getExpertFortuneOfTheDayResultPage(page)
    }

    /**
     * The result list follows adapter order, so it carries any reordering the user made.
     */
    private fun submitAllItems() {
        val result = mutableListOf<ExpertFortuneOfTheDayResult>()
        for (index in 0 until controller.adapter.getSize()) {
            val item = controller.adapter.getItem(index)
            val value = item.value
            if (value is ExpertFortuneOfTheDayResult) {
                result.add(value)
            }
        }
        onChangedList(result)
    }

    private fun appendPage(
        pagedRvModel: PagedRvModel<ExpertFortuneOfTheDayResult>
    ) {
        mutablePagedData.value = pagedRvModel
        for (v in pagedRvModel.asList()) {
            items.add(v)
        }
    }

    fun onChangedList(list: List<ExpertFortuneOfTheDayResult>) {
        // Only posts a CommonSubmitTask; running task and picking onSuccess or onFailure is left
        // to whoever observes events. On success the list reloads fully and initialized is set.
        mutableEvents.setValue(InviteState.CommonSubmitTask(
            task = {
                MyDao.reorderExpertFortuneOfTheDays(list)
            },
            onSuccess = {
                controller.refresh(LoadType.REFRESH)
                initialized = true
            },
            onFailure = {
                runOnDefault {
                    StringResolver.showToastText(ExceptionMapper.toError(it).getMessageText())
                }
            }
        ))
    }

    fun onDeleteList(list: List<ExpertFortuneOfTheDayResult>) {
        // The task receives the selected entries themselves; the ids are used only afterwards to
        // find the rows to drop.
        mutableEvents.setValue(InviteState.CommonSubmitTask(
            task = { MyDao.subscribeExpertFortuneOfTheDayItemIds(list) },
            onSuccess = {
                runOnDefault {
                    // Ids go into a set so each row check is a single lookup.
                    val s =
                        list
                            .asSequence()
                            .map { it.id }
                            .toSet()
                    // Walking from the end keeps indices not yet visited valid after removeAt;
                    // going forward, removing row 2 would shift row 3 into 2 and skip it.
                    for (index in controller.adapter.getSize() - 1 downTo 0) {
                        val value = controller.adapter.getItem(index).value
                        if (value is ExpertFortuneOfTheDayResult) {
                            if (s.contains(value.id)) {
                                controller.adapter.removeAt(index)
                            }
                        }
                    }
                    // The same backward walk keeps items in step with the adapter.
                    for (index in items.size - 1 downTo 0) {
                        if (s.contains(items[index].id)) {
                            items.removeAt(index)
                        }
                    }
                    controller.adapter.notifyDataSetChanged()
                    // When no entries remain the badge count is set to null.
                    if (items.isEmpty()) {
                        BadgeBo.setBadgeCount(null)
                    }
                    initialized = true
                    // Nothing is selected after the delete, so the selection flag is reset
                    // directly.
                    hasSelection.value = false
                }
            },
            onFailure = {
                runOnDefault {
                    StringResolver.showToastText(ExceptionMapper.toError(it).getMessageText())
                }
            }
        ))
    }

    fun setupLoadStrategies(controller: MenuController) {
        this.controller = controller
        // The first load fetches page null and stores it through appendPage; the mapper then adds
        // a header at position 0 only when that page has entries, so an empty list shows no
        // header.
        SimpleSt.StSetup<Int>(FeedItemType.EXPERT_FORTUNE_OF_DAY_ITEM).apply {
            setInit {
                val pagedModel = fetchPage(page = null)
                runOnDefault {
                    appendPage(pagedModel)
                }
                return@setInit pagedModel
            }
                .withMapper { pagedModel, menuItemListEditor ->
                    if (pagedModel.asList().isNotEmpty()) {
                        menuItemListEditor.setItemType(FeedItemType.EXPERT_FORTUNE_OF_DAY_HEADER)
                        menuItemListEditor.insertItem(0, {})
                    } else {
                        menuItemListEditor
                    }
                }
            setMore {
                // Later pages are fetched by key and appended to items without changing pagedData.
                return@setMore fetchPage(it)
                    .apply {
                        items.addAll(asList())
                    }
            }
            bindTo(controller)
        }
    }

    fun updateHasSelection() {
        // Starts false and turns true at the first selected entry, returning early; with no
        // selected rows it stays false.
        hasSelection.value = false
        for (index in 0 until controller.adapter.getSize()) {
            val topic = controller.adapter.getItem(index).value
            if (topic is ExpertFortuneOfTheDayResult) {
                if (topic.selected) {
                    hasSelection.value = true
                    return
                }
            }
        }
    }
}
