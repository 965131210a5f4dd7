/*
 * Keeps the selection of daily fortune items for a screen. Each add or remove first runs a suspend
 * call on MyDao, and only after that updates the selection held by the anonymous SelectedItem
 * object. Failures go out through errorEvents, paired with the item, and selectedItems exposes the
 * selection as a flow. An event bus subscription, registered in init and unregistered in
 * onCleared, marks an item as selected when a subscription update event arrives.
 */
package daily.fortune

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutines.withMainContext
import app.edit.Selectable
import app.event.DailyFortuneSubscriptionUpdateEvent
import app.event.EventCategory
import app.ext.launchInViewModelScope
import app.ext.launchRequest
import app.lifecycle.SingleEventLiveData
import app.dao.MyDao
import eventbus.EventBus
import format.subscribeToEvent
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import kotlinx.coroutines.Dispatchers
import app.animation.InviteState

class DailyFortuneSelectedViewModel : ViewModel(), Selectable<ExpertFortuneOfTheDayItem> {
    private val mutableState = SingleEventLiveData<InviteState>()
    val state: LiveData<InviteState> = mutableState

    /**
     * The item travels with the error so an observer can tell which toggle failed; as a plain
     * MutableLiveData it hands its last value to new observers.
     */
    val errorEvents = MutableLiveData<Pair<Throwable, ExpertFortuneOfTheDayItem>>()

    // The local selection is only changed once the server request has succeeded.
    private val selectableFortuneItem = object : Selectable.SelectedItem<ExpertFortuneOfTheDayItem>() {
        override fun addSelectedItem(item: ExpertFortuneOfTheDayItem) {
            launchRequest(
                request = {
                    saveSelectedItem(item)
                },
                onSuccess = {
                    withMainContext { super.addSelectedItem(item) }
                },
                onError = { error ->
                    withMainContext { errorEvents.value = Pair(error, item) }
                }
            )
        }

        override fun removeSelectedItem(item: ExpertFortuneOfTheDayItem) {
            launchRequest(
                request = {
                    deleteSelectedItem(item)
                },
                onSuccess = {
                    withMainContext { super.removeSelectedItem(item) }
                },
                onError = { error ->
                    withMainContext { errorEvents.value = Pair(error, item) }
                }
            )
        }
    }
    val selectedItems = selectableFortuneItem.selectedItemsFlow()

    private var eventBox = subscribeToEvent(
        EventCategory.DAILY_FORTUNE_SUBSCRIPTION_UPDATE,
        DailyFortuneSubscriptionUpdateEvent::class.java
    ) { event ->
        val items = event.value as List<ExpertFortuneOfTheDaySubscribeTarget>? ?: return@subscribeToEvent
        items.firstOrNull()?.let {
            if (it !is ExpertFortuneOfTheDayItem) {
                return@subscribeToEvent
            }
            // Selection changes on the main dispatcher through updateSelection rather than
            // addSelectedItem, so this path does not go through launchRequest.
            launchInViewModelScope(Dispatchers.Main) {
                selectableFortuneItem.updateSelection(it, true)
            }
        }
    }

    /**
     * Runs as the request of addSelectedItem, and its outcome decides whether the local selection
     * changes.
     */
    private suspend fun saveSelectedItem(item: ExpertFortuneOfTheDayItem) {
        MyDao.subscribeExpertFortuneOfTheDays(item)
    }

    /**
     * Runs as the request of removeSelectedItem.
     */
    private suspend fun deleteSelectedItem(item: ExpertFortuneOfTheDayItem) {
        MyDao.subscribeExpertFortuneOfTheDay(item)

    }


    init {
        EventBus.instance.register(eventBox)
    }

    override fun isSelected(item: ExpertFortuneOfTheDayItem?): Boolean {

        return selectableFortuneItem.isSelected(item)

    }


    /**
     * A null item or flag is passed unchanged to selectableFortuneItem, which decides what it
     * means.
     */
    override fun setSelected(item: ExpertFortuneOfTheDayItem?, selected: Boolean?) {
        return selectableFortuneItem.setSelected(item, selected)
    }


    /**
     * Unregistering stops the bus from keeping the handler, which refers to this view model, once
     * the view model is cleared.
     */
    override fun onCleared() {
        EventBus.instance.unregister(eventBox)
        super.onCleared()
    }
}
