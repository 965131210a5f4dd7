/*
 * Bottom sheet that lists an expert's reservable schedules for either chat or call, and opens
 * external links to make contact or a reservation. A caller creates it with newInstance, sets the
 * contact type and title visibility, and shows it. It then waits for onReady, fired once the view
 * exists, before calling showSchedules, which needs the binding. showSchedules filters and groups
 * the schedules into sections for ScheduleAdapter. Its schedule rows get this fragment bound into
 * their layout. The shown flag ignores further show calls until the fragment detaches.
 */
package jp.quatenex.linefortune.android.page.talk

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TalkBinding
import app.databinding.TalkExpertScheduleBinding
import app.databinding.TalkProfileScheduleBottomLineItemBinding
import app.talk.profile.ExpertScheduleInfo
import app.talk.profile.ScheduleHeaderSection
import app.ui.ScreenMetrics
import app.ui.dimen.DimenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.common.expert.SectionType
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertSchedule
import app.toolbox.StringResolver
import app.toolbox.LiffUrlBuilder
import java.util.Locale

class TalkExpertScheduleSheet : BottomSheetDialogFragment(), View.OnClickListener {

    interface Callback {
        fun onReady()
    }

    var callback: Callback? = null

    enum class ContactType {
        CHAT, CALL,
    }

    /**
     * This is applied to the title view only in onCreateView, so setVisibility has no effect once
     * the view is created.
     */
    private var visibility = View.VISIBLE
    private var contactType: ContactType = ContactType.CHAT
    /**
     * This is set by showSchedules and is 0 before that, so links built earlier are formatted with
     * 0.
     */
    private var categoryId = 0L
    private var shown = false

    private lateinit var binding: TalkBinding

    companion object {
        fun newInstance(callback: Callback): TalkExpertScheduleSheet =
            TalkExpertScheduleSheet().also { it.callback = callback }
    }

    fun setVisibility(value: Int) {
        visibility = value
    }

    /**
     * The chat or call string resource is formatted with categoryId in both of its arguments and
     * opened with ACTION_VIEW.
     */
    fun openContactLink(view: View) {
        val url = when (contactType) {
            ContactType.CHAT -> StringResolver.format(R.string.talk_detail_chat, categoryId, categoryId)
            ContactType.CALL -> StringResolver.format(R.string.talk_detail_call, categoryId, categoryId)
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The contact type name is lowercased with Locale.ENGLISH so it gives "chat" or "call" on any
     * device locale. It is formatted with categoryId, the schedule id and categoryId again, then
     * passed through LiffUrlBuilder.build.
     */
    fun openReservation(view: View, schedule: TalkExpertSchedule) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    LiffUrlBuilder.build(
                        StringResolver.format(
                            R.string.talk_detail_reservation,
                            contactType.name.lowercase(Locale.ENGLISH),
                            categoryId,
                            schedule.id,
                            categoryId
                        )
                    )
                )
            )
        )
    }

    /**
     * binding is lateinit, so calling this before onCreateView throws. If the context is null, an
     * empty list is still set as the adapter.
     */
    fun showSchedules(categoryId: Long, currentSchedules: List<TalkExpertSchedule>) {
        this.categoryId = categoryId
        val list = mutableListOf<AbstractExpertDetailSection>()
        context?.run {
            // prevDate starts empty, so the first date group gets no separator. For dates A, A, B
            // the list is info, info, header, info.
            var prevDate = ""
            for (schedule in currentSchedules) {
                // A schedule is kept only if it is reservable and also open for the current
                // contact type.
                if (schedule.reservable &&
                    when (contactType) {
                        ContactType.CHAT -> schedule.chatAvailable
                        ContactType.CALL -> schedule.callAvailable
                    }
                ) {
                    // a separator line goes between schedules of different dates
                    if (prevDate != schedule.dateText(requireContext()).second) {
                        if (prevDate.isNotEmpty()) {
                            list.add(ScheduleHeaderSection())
                        }
                        prevDate = schedule.dateText(requireContext()).second
                    }
                    list.add(ExpertScheduleInfo(schedule))
                }
            }
        }
        val adapter = ScheduleAdapter(this, list)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                parent.adapter?.let {
                    // Only the last item gets the 16dp bottom offset; with 5 items, that is
                    // position 4.
                    if (parent.getChildAdapterPosition(view) + 1 == it.itemCount) {
                        val offsetInPx = DimenUtil.dpToPxInt(16)
                        outRect.bottom = offsetInPx
                    }
                }
            }
        })
    }

    fun setContactType(contactType: ContactType) {
        this.contactType = contactType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_bottom_talk_detail_profile, container, false)
        binding.list.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.list.setHasFixedSize(true)
        binding.list.itemAnimator = DefaultItemAnimator()
        // The height is 70% of the screen height, with integer division done first. For 1920 px,
        // 1920/100 = 19 and 19*70 = 1330, not 1344.
        binding.root.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenMetrics.getHeight() / 100 * 70)
        binding.titleView.visibility = visibility
        // This gives the layout a reference to this fragment, so its bindings can call the sheet's
        // methods.
        binding.setTalkPage(this)
        return binding.getRoot()
    }

    override fun onDetach() {
        shown = false
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback fires once the binding exists, so the caller can now call showSchedules
        // safely.
        callback?.onReady()
    }

    override fun onClick(view: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // On show, the sheet background is made transparent and peekHeight is set to 2000 px,
            // so the collapsed sheet shows up to that much content. Layout is then requested on
            // the coordinator's parent so the new peek height takes effect.
            setOnShowListener { di ->
                setTransparentBackground(di)
                window!!.findViewById<View>(R.id.design_bottom_sheet).let {
                    val view = it as FrameLayout
                    val parent: CoordinatorLayout = view.parent as CoordinatorLayout
                    val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view)
                    bottomSheetBehavior.peekHeight = 2000
                    parent.parent.requestLayout()
                }
            }
        }
    }

    /**
     * shown is cleared only in onDetach, so the sheet can be shown again after it is dismissed and
     * detached.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (shown) return // ignore repeated show requests while already shown
        shown = true
        super.show(manager, tag)
    }

    private fun setTransparentBackground(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }

    private class ScheduleAdapter(
        val fragment: TalkExpertScheduleSheet,
        private val items: List<AbstractExpertDetailSection>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size
        /**
         * The view type is the ordinal of the section's type. onCreateViewHolder treats
         * SCHEDULES_TITLE as a separator row and every other type as a schedule row.
         */
        override fun getItemViewType(position: Int): Int = items[position].type.ordinal

        class TitleViewHolder(binding: TalkProfileScheduleBottomLineItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * An inner class, so bind can pass the adapter's fragment into each row's layout.
         */
        inner class ScheduleViewHolder(private val binding: TalkExpertScheduleBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: TalkExpertSchedule) {
                binding.setSchedule(item)
                binding.setPage(fragment)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == SectionType.SCHEDULES_TITLE.ordinal) {
                val view = TalkProfileScheduleBottomLineItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                TitleViewHolder(view)
            } else {
                ScheduleViewHolder(
                    TalkExpertScheduleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Separator rows have nothing to bind. Every non-title item must be an
            // ExpertScheduleInfo, because it is cast to one here.
            if (holder is ScheduleViewHolder) {
                holder.bind((items[position] as ExpertScheduleInfo).schedule)
            }
        }
    }
}
