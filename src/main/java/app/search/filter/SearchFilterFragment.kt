/*
 * Shows a search filter dialog whose toggles start from the host SearchActivity's current
 * talkFilter. The companion's create builds the fragment and stores the given option in its
 * arguments. When the view is created, applyFilterState copies the filter's true flags, grades and
 * channels into viewModel. On dismissal, resetFlags runs before the base class handles the
 * dismissal.
 */
package app.search.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import peltevik.BaseDialogFragment
import peltevik.PelteVik

import jp.quatenex.linefortune.android.model.remote.authentic.TalkSearchFilter
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import jp.quatenex.linefortune.android.page.search.SearchActivity

class SearchFilterFragment : BaseDialogFragment() {

    /**
     * The cast runs on first access, not at construction, so the fragment must be attached to a
     * SearchActivity by then, or requireActivity or the cast throws.
     */
    private val activity = lazy { requireActivity() as SearchActivity }

    /** [SearchFilterFragment]를 호출하고 옵션을 전달하기 위한 팩토리 객체 */
    companion object Factory {

        /** 필터 옵션  전달 */
        private fun attachFilterOption(
            fragment: SearchFilterFragment,
            option: PelteVik?
        ) {
            // A fresh Bundle replaces any existing arguments, and a null option is stored as a
            // null value under the key.
            fragment.arguments = (Bundle().apply {
                putSerializable("DEFAULT_FILTER_OPTION", option)
            })
        }

        /** [SearchFilterFragment] 생성 및 초기 데이터 전달 */
        fun create(option: PelteVik?): SearchFilterFragment {
            return SearchFilterFragment().also {
                attachFilterOption(it, option)
            }
        }
    }

    val searchActivity: SearchActivity
        get() = activity.value

    private val searchFilter: TalkSearchFilter
        get() = searchActivity.talkFilter

    /** 초기 필터값 입력 */
    private fun applyFilterState() {
        // Comparing with true covers a nullable value: null and false both leave the flag
        // untouched, so this method only ever sets flags to true.
        if (searchFilter.ableToCounsel == true) {
            viewModel.getAbleToCounsel().setValue(true)
        }

        if (searchFilter.reservable == true) {
            viewModel.getReservable().setValue(true)
        }

        // A null grade list skips this loop, and a repeated grade just sets the same flag again. A
        // value outside the five listed grades falls into the empty else branch.
        searchFilter.grades?.forEach {
            when (it) {
                TalkExpertGrade.BASIC -> {
                    viewModel.getBasicGrade().setValue(true)
                }
                TalkExpertGrade.GOLD -> {
                    viewModel.getGoldGrade().setValue(true)
                }
                TalkExpertGrade.PLATINUM -> {
                    viewModel.getPlatinumGrade().setValue(true)
                }
                TalkExpertGrade.DIAMOND -> {
                    viewModel.getDiamondGrade().setValue(true)
                }
                TalkExpertGrade.BLACK -> {
                    viewModel.getBlackGrade().setValue(true)
                }
                else -> {}
            }
        }

        // Channels work like grades: each listed channel turns its flag on, and null or other
        // values change nothing.
        searchFilter.methods?.forEach {
            when (it) {
                CounselingChannel.CHAT -> {
                    viewModel.getChatEnabled().setValue(true)
                }
                CounselingChannel.CALL -> {
                    viewModel.getCallEnabled().setValue(true)
                }
                CounselingChannel.MESSAGE -> {
                    viewModel.getMessageEnabled().setValue(true)
                }
                CounselingChannel.VIDEO -> {
                    viewModel.getVideoEnabled().setValue(true)
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Runs after the super call, once per onViewCreated invocation.
        applyFilterState()
    }
    override fun onDismiss(dialog: DialogInterface) {
        // Since applyFilterState never sets a flag to false, any clearing of flags is left to this
        // call, which runs before the base dismissal.
        viewModel.resetFlags()

        super.onDismiss(dialog)
    }
}
