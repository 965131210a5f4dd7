/*
 * Holds the filter dialog's choices as eleven LiveData booleans and turns them into TalkPelteVik
 * filters. initFilter seeds the flags from a given filter. submitSelection gathers the flags into
 * EnumSets and publishes a new filter through the StateFlow returned by getFilter. saveFilter,
 * restoreFilter and the changed flag let a dialog dismissed without submitting return to the state
 * it opened with. Most methods call LiveData.setValue, so they belong on the main thread.
 */
package peltevik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class PelteVikState: ViewModel() {

    private val ableToCounsel = MutableLiveData(false)
    private val reservable = MutableLiveData(false)

    private val chatEnabled = MutableLiveData(false)
    private val callEnabled = MutableLiveData(false)
    private val messageEnabled = MutableLiveData(false)
    private val videoEnabled = MutableLiveData(false)

    private val basicGrade = MutableLiveData(false)
    private val goldGrade = MutableLiveData(false)
    private val platinumGrade = MutableLiveData(false)
    private val diamondGrade = MutableLiveData(false)
    private val blackGrade = MutableLiveData(false)

    /**
     * Null until updateFilter first runs; only the read-only view below is handed out.
     */
    private val filterState: MutableStateFlow<TalkPelteVik?> = MutableStateFlow(null)
    private val filter = filterState.asStateFlow()
    /**
     * Snapshot written by saveFilter and reapplied by restoreFilter.
     */
    private val savedFilter = AtomicReference<TalkPelteVik?>()
    /**
     * Set by updateFilter, read and cleared by restoreFilter.
     */
    private val filterChanged: AtomicBoolean = AtomicBoolean(false)
    /**
     * Most recent filter from initFilter or updateFilter; a non-null value also makes later
     * initFilter calls do nothing.
     */
    private val lastFilter: AtomicReference<TalkPelteVik?> = AtomicReference()

    /**
     * A null filter or null field leaves its flags untouched, so filters layer over current
     * values: grades = {GOLD} sets goldGrade true and the other four grades false, while null
     * methods keeps all four method flags as they were.
     */
    private fun applyFilter(filter: TalkPelteVik?) {
        filter?.let { filter ->
            filter.grades?.let { grades ->
                basicGrade.setValue(grades.contains(TalkExpertGrade.BASIC))
                goldGrade.setValue(grades.contains(TalkExpertGrade.GOLD))
                platinumGrade.setValue(grades.contains(TalkExpertGrade.PLATINUM))
                diamondGrade.setValue(grades.contains(TalkExpertGrade.DIAMOND))
                blackGrade.setValue(grades.contains(TalkExpertGrade.BLACK))
            }
            filter.methods?.let { methods ->
                chatEnabled.setValue(methods.contains(CounselingChannel.CHAT))
                callEnabled.setValue(methods.contains(CounselingChannel.CALL))
                messageEnabled.setValue(methods.contains(CounselingChannel.MESSAGE))
                videoEnabled.setValue(methods.contains(CounselingChannel.VIDEO))
            }
            filter.ableToCounsel?.let { ableToCounsel.setValue(it) }
            filter.reservable?.let { reservable.setValue(it) }
        }
    }

    fun initFilter(filter: TalkPelteVik?) {
        // A null first call leaves lastFilter null, so a later call can still seed the flags.
        lastFilter.get()?.let { return }
        lastFilter.set(filter)
        applyFilter(filter)
    }

    fun submitSelection() {
        // With only goldGrade and chatEnabled true this yields grades {GOLD} and methods {CHAT};
        // with every flag false the sets are empty, not null.
        updateFilter(
            ableToCounsel.value,
            EnumSet.noneOf(TalkExpertGrade::class.java).apply {
                if (basicGrade.value == true) {
                    add(TalkExpertGrade.BASIC)
                }
                if (goldGrade.value == true) {
                    add(TalkExpertGrade.GOLD)
                }
                if (platinumGrade.value == true) {
                    add(TalkExpertGrade.PLATINUM)
                }
                if (diamondGrade.value == true) {
                    add(TalkExpertGrade.DIAMOND)
                }
                if (blackGrade.value == true) {
                    add(TalkExpertGrade.BLACK)
                }
            },
            EnumSet.noneOf(CounselingChannel::class.java).apply {
                if (chatEnabled.value == true) {
                    add(CounselingChannel.CHAT)
                }
                if (callEnabled.value == true) {
                    add(CounselingChannel.CALL)
                }
                if (messageEnabled.value == true) {
                    add(CounselingChannel.MESSAGE)
                }
                if (videoEnabled.value == true) {
                    add(CounselingChannel.VIDEO)
                }
            },
            reservable.value
        )
    }

    /**
     * Builds a fresh filter, publishes it, marks it changed so the next restoreFilter skips the
     * rollback, and records it so initFilter will not reseed.
     */
    fun updateFilter(
        ableToCounsel: Boolean?,
        grades: EnumSet<TalkExpertGrade>?,
        methods: EnumSet<CounselingChannel>?,
        reservable: Boolean?
    ) {
        val filter = TalkPelteVik().apply {
            this.ableToCounsel = ableToCounsel
            this.grades = grades
            this.methods = methods
            this.reservable = reservable
        }
        filterState.value = filter
        filterChanged.set(true)
        lastFilter.set(filter)
    }

    fun getAbleToCounsel() = ableToCounsel

    fun getReservable() = reservable

    fun getChatEnabled() = chatEnabled

    fun getCallEnabled() = callEnabled

    fun getMessageEnabled() = messageEnabled

    fun getVideoEnabled() = videoEnabled

    fun getBasicGrade() = basicGrade

    fun getGoldGrade() = goldGrade

    fun getPlatinumGrade() = platinumGrade

    fun getDiamondGrade() = diamondGrade

    fun getBlackGrade() = blackGrade

    fun getFilter() = filter

    /**
     * Clears all eleven flags, so fields that a later applyFilter leaves null end up false.
     */
    fun resetFlags() {
        ableToCounsel.setValue(false)
        reservable.setValue(false)
        chatEnabled.setValue(false)
        callEnabled.setValue(false)
        messageEnabled.setValue(false)
        videoEnabled.setValue(false)
        basicGrade.setValue(false)
        goldGrade.setValue(false)
        platinumGrade.setValue(false)
        diamondGrade.setValue(false)
        blackGrade.setValue(false)
    }

    // Unless a selection was submitted, resets the flags and reapplies the last and the saved filter.
    fun restoreFilter() {
        // getAndSet clears the flag, so only the first dismissal after a submit skips the
        // rollback.
        if (!filterChanged.getAndSet(false)) {
            resetFlags()
            // Applied in this order so the saved snapshot's non-null fields win; fields null in
            // both filters stay false from resetFlags.
            applyFilter(lastFilter.get())
            applyFilter(savedFilter.get())
        }
    }

    fun saveFilter() {
        // Captures the published filter, which is null if nothing has been submitted yet.
        savedFilter.set(filterState.value)
    }
}
