/*
 * Backs an expert's detail profile screen. It fetches the profile through WelreNoDao, keeps it in
 * LiveData, and publishes a section list in which the schedule section is replaced by per-day
 * heading and schedule rows. The schedule header reads profile.value, so a profile must be set
 * through refreshProfile or updateProfile before loadSchedules meets a schedule section. onFollow
 * posts a task through actions for the observer to run, and marks the cached profile as a friend
 * when it succeeds.
 */
package app.talk.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.runOnMain
import app.dao.WelreNoDao
import app.bo.ExceptionMapper
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.common.expert.SectionType
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertPriceTableSection
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertRelation
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertSchedule
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertScheduleSection
import app.lifecycle.SingleEventLiveData
import app.animation.InviteState
import app.toolbox.StringResolver
import app.recyclerview.TypeInfoViewModel

class TalkDetailProfileViewModel(
    private val expert: TalkExpert,
    private val missionHint: TutorialMissionHint?
) : TypeInfoViewModel() {
    private val _profile = MutableLiveData<TalkSelriRo>()
    val profile: LiveData<TalkSelriRo> = _profile

    private val _sections = MutableLiveData<List<AbstractExpertDetailSection>>()
    val sections = _sections

    private val _actions = SingleEventLiveData<InviteState>()
    val actions: LiveData<InviteState> = _actions

    private fun analyzeSchedules(
        context: Context,
        schedules: List<TalkExpertSchedule>
    ): List<AbstractExpertDetailSection> {
        val expertSchedules = ArrayList<AbstractExpertDetailSection>()
        // Schedules are expected in day order; each day continues where the previous one stopped
        var scheduleIndex = 0
        // The window is fixed from TODAY through NEXT_DAY_3 by ordinal, and each day gets a date
        // heading followed by its rows.
        for (day in ScheduleDay.TODAY.ordinal..ScheduleDay.NEXT_DAY_3.ordinal) {

            // labelFor returns a pair, and its second part is the heading text.
            val dateText = labelFor(context, day).second
            addSectionItem(expertSchedules, SelectionModel(dateText))

            var t = scheduleIndex
            while (t < schedules.size) {
                val item = schedules[t]
                // The scan stops at the first schedule that belongs to another day, and that
                // schedule is left for a later pass of the loop.
                if (item.dateText(context).first.ordinal != day) break
                // A row is last for its day when it is the final schedule or the next one falls on
                // another day; with [today, today, tomorrow], index 1 ends today and index 2 ends
                // tomorrow.
                val isLast =
                    (t == schedules.size - 1 || !(item.dateText(context).first == schedules[t + 1].dateText(
                        context
                    ).first))
                addItem(expertSchedules, ExpertScheduleInfo(item, isLast))
                t++
            }

            if (scheduleIndex == t) {
                // 당일 스케줄이 없는 경우에도 비어있는 스케줄 추가
                addItem(expertSchedules, ExpertScheduleInfo(TalkExpertSchedule(), true))
            }
            scheduleIndex = t
        }

        // The header with the reservable flag goes first and the guide goes last; the !! requires
        // a profile to be already set.
        if (expertSchedules.size > 0) {
            expertSchedules.add(0, ScheduleHeaderSection(profile.value?.reservable!!))
            expertSchedules.add(ScheduleGuideSection())
        }

        return expertSchedules
    }


    private fun addItem(
        expertSchedules: ArrayList<AbstractExpertDetailSection>,
        section: AbstractExpertDetailSection
    ): Boolean {
        return addSection(expertSchedules, section)
    }

    private fun addSection(
        expertSchedules: ArrayList<AbstractExpertDetailSection>,
        section: AbstractExpertDetailSection
    ): Boolean {
        return expertSchedules.add(section)
    }

    /**
     * Both callbacks switch to the main thread because LiveData.setValue must run there.
     */
    fun onFollow() {
        _actions.setValue(InviteState.CommonSubmitTask(
            task = {
                follow()
            },
            onSuccess = {
                runOnMain {
                    // The cached profile is changed in place and then set again so observers
                    // redraw; if no profile is loaded, null is set.
                    _profile.setValue(_profile.value?.let {
                        it.friendshipStatus = TalkExpertRelation.FRIEND
                        it
                    })
                }
            },
            onFailure = {
                runOnMain {
                    // ExceptionMapper turns the failure into a displayable error message.
                    StringResolver.show(message = ExceptionMapper.toError(it).getMessageText())
                }
            }
        ))
    }

    private fun addSectionItem(
        expertSchedules: ArrayList<AbstractExpertDetailSection>,
        expertScheduleSelection: AbstractExpertDetailSection
    ): Boolean {
        return addSection(expertSchedules, expertScheduleSelection)
    }

    /**
     * Runs on the main thread only, since it calls setValue.
     */
    fun refreshProfile(profile: TalkSelriRo) {
        _profile.setValue(profile)
    }

    /**
     * Returns the fetched profile without storing it in the profile LiveData.
     */
    suspend fun fetchProfile(): TalkSelriRo {
        return WelreNoDao.getSelriRo(expert, missionHint)
    }

    fun updateProfile(profile: TalkSelriRo) {
        _profile.setValue(profile)
    }

    /**
     * Replaces the first TalkExpertScheduleSection with the rows built by analyzeSchedules and
     * publishes the result. Returns that section's raw schedules, or null when there is none.
     */
    fun loadSchedules(context: Context, profile: TalkSelriRo): List<TalkExpertSchedule>? {
        var sectionIndex = 0
        var scheduleItem: List<AbstractExpertDetailSection> = emptyList()
        var rawSchedule: List<TalkExpertSchedule>? = null

        for (currentSection in profile.sections) {
            if (currentSection is TalkExpertScheduleSection) {
                scheduleItem = analyzeSchedules(context, currentSection.schedules)
                rawSchedule = currentSection.schedules
                break
            }
            // After the loop, sectionIndex is the schedule section's position, or sections.size
            // when there is none.
            sectionIndex++
        }


        // 스케줄 추가
        val before = profile.sections.subList(0, sectionIndex)
        // With 3 sections and the schedule at index 1, sections 0 and 2 surround the built rows;
        // with no schedule section, before holds every section and after is empty.
        val after = if(sectionIndex < profile.sections.size) profile.sections.subList(sectionIndex + 1, profile.sections.size) else listOf()
        val total = before + scheduleItem + after

        _sections.setValue(total)

        // Only the first price-table section is updated, and it is changed in place after the list
        // has been published.
        val priceTableSection = _sections.value?.firstOrNull {
            it.type == SectionType.PRICE_TABLE
        }
        (priceTableSection as TalkExpertPriceTableSection?)?.let {
            it.isFacingFortune = profile.isFacingFortune
            it.expertId = profile.id
        }

        return rawSchedule
    }

    private suspend fun follow() {
        WelreNoDao.likeExpert(expert)
    }
}
