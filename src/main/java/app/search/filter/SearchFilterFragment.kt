package app.search.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import dialog.BaseDialogFragment
import dialog.ExpertFilter

import jp.quatenex.linefortune.android.model.remote.authentic.TalkSearchFilter
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import jp.quatenex.linefortune.android.page.search.SearchActivity

class SearchFilterFragment : BaseDialogFragment() {

    /**
     * The cast runs on first access, not at construction; it throws ClassCastException if the host
     * is not a SearchActivity.
     */
    private val activity = lazy { O1() as SearchActivity }

    /** [SearchFilterFragment]를 호출하고 옵션을 전달하기 위한 팩토리 객체 */
    companion object Factory {

        /** 필터 옵션  전달 */
        private fun attachFilterOption(
            fragment: SearchFilterFragment,
            option: ExpertFilter?
        ) {
            fragment.V1(Bundle().apply {
                // A null option is stored under this key as well, so readers of the arguments must
                // handle null.
                putSerializable("DEFAULT_FILTER_OPTION", option)
            })
        }

        /** [SearchFilterFragment] 생성 및 초기 데이터 전달 */
        fun create(option: ExpertFilter?): SearchFilterFragment {
            return SearchFilterFragment().also {
                attachFilterOption(it, option)
            }
        }
    }

    val searchActivity: SearchActivity
        get() = activity.value

    /**
     * Read from the activity on each access, so every use sees the activity's current filter.
     */
    private val searchFilter: TalkSearchFilter
        get() = searchActivity.getTalkFilter()

    /** 초기 필터값 입력 */
    private fun applyFilterState() {
        // Boolean? compared with true so that null and false both leave the control untouched.
        if (searchFilter.ableToCounsel == true) {
            ui().ableToCounsel().p(true)
        }

        if (searchFilter.reservable == true) {
            ui().reservable().p(true)
        }

        // A null list marks no grade. Values are only ever set to true, never cleared, so a grade
        // missing from the list keeps its existing state. Repeated grades are harmless.
        searchFilter.grades?.forEach {
            when (it) {
                TalkExpertGrade.BASIC -> {
                    ui().basicGrade().p(true)
                }
                TalkExpertGrade.GOLD -> {
                    ui().goldGrade().p(true)
                }
                TalkExpertGrade.PLATINUM -> {
                    ui().platinumGrade().p(true)
                }
                TalkExpertGrade.DIAMOND -> {
                    ui().diamondGrade().p(true)
                }
                TalkExpertGrade.BLACK -> {
                    ui().blackGrade().p(true)
                }
                else -> {}
            }
        }

        // Same rules as grades: null marks nothing, and only listed channels are set.
        searchFilter.methods?.forEach {
            when (it) {
                CounselingChannel.CHAT -> {
                    ui().chatChannel().p(true)
                }
                CounselingChannel.CALL -> {
                    ui().callChannel().p(true)
                }
                CounselingChannel.MESSAGE -> {
                    ui().messageChannel().p(true)
                }
                CounselingChannel.VIDEO -> {
                    ui().videoChannel().p(true)
                }
                else -> {}
            }
        }
    }

    override fun n1(view: View, bundle: Bundle?) {
        super.n1(view, bundle)

        // Runs after the super call, once per n1 invocation.
        applyFilterState()
    }
    override fun onDismiss(dialog: DialogInterface) {
        // The UI is notified before the base dismissal handling runs.
        ui().onDismissed()

        super.onDismiss(dialog)
    }
}
