/*
 * Shows a talk expert's profile screen: the expert from the intent is fetched through the view
 * model's load strategy, then the name header, margins and a bubble snackbar are laid out from the
 * profile LiveData, and an expert pager fragment fills the lower area. Taps on video, message,
 * call, chat and the notification button open a LIFF URL, show the schedule bottom sheet, or run a
 * follow or unfollow task under a progress dialog. The app bar offset and the nested scroll
 * position both write one shared scrollState, which decides when the snackbar slides in or out.
 * Launches go through the companion start functions, which put the "PROFILE" and "MISSION_HINT"
 * extras that the lazy fields read back.
 */
package jp.quatenex.linefortune.android.page.talk

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsPage
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import app.animation.InviteState
import app.dao.WelreNoDao
import app.databinding.AppBarContentBinding
import app.ext.toStringOrNull
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.review.ui.ExpertPagerFragment
import app.talk.profile.ProgressState
import app.talk.profile.TalkDetailProfileViewModel
import app.talk.profile.TalkDetailProfileViewModelFactory
import app.toolbox.LiffUrlBuilder
import app.toolbox.StringResolver
import app.ui.ScreenMetrics
import app.widget.CoroutineProgressDialog
import app.widget.ReviewDialog
import com.google.android.material.appbar.AppBarLayout
import app.util2.runOnMain
import app.ui.dimen.BindingInflater
import app.ui.dimen.DimenUtil
import app.ui.dimen.setLineCountListener
import app.ui.dimen.withDrawable
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo
import jp.quatenex.linefortune.android.page.search.SearchActivity
import kotlin.math.abs
import app.page.BaseFeedActivity
import viewstate.LoadType
import viewstate.ViewSwitchController

/**
 * Screen for one expert's profile; it needs the "PROFILE" extra, so start it through the companion
 * functions.
 */
class TalkDetailProfileActivity : BaseFeedActivity() {

    override val layoutId = R.layout.activity_talk_detail_profile

    override fun createLoadViews(): StateController.LoadViews {
        // Reading these lazy view fields here runs their findViewById on first use.
        return StateController.LoadViews(container, coordinatorLayout, progressBar, null)
    }

    /**
     * The error page covers the whole screen, the buttons below the profile too: the container is a
     * ConstraintLayout, where a page added without constraints sat in its top-left corner.
     */
    override val errorAction: ((View?, Exception) -> View)? get() = super.errorAction?.let { page ->
        { view, e ->
            page(view, e).apply {
                // A size of 0 with all four edges tied to the parent means match-constraint, so
                // the page stretches to every parent edge.
                layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID; bottomToBottom = topToTop
                    startToStart = topToTop; endToEnd = topToTop
                }
                setBackgroundResource(R.color.white)
                // A clickable page takes the touches, so taps don't fall through to the profile
                // buttons underneath.
                isClickable = true
            }
        }
    }

    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        // Each successful fetch refreshes the view model, rebuilds the schedule sheet and swaps in
        // a new pager.
        controller.loadStrategy(
            load = { viewModel.fetchProfile() },
            onContent = { profile ->
                viewModel.refreshProfile(profile)

                val schedules = viewModel.loadSchedules(this, profile)
                actionDialog = TalkExpertScheduleSheet.newInstance(object : TalkExpertScheduleSheet.Callback {
                    override fun onReady() {
                        // The sheet calls onReady once it can take data; a null schedule list
                        // keeps the sheet but shows nothing here.
                        schedules?.let {
                            actionDialog?.showSchedules(profile.id, it)
                        }
                    }
                })
                // No schedules: the bottom sheet is not offered
                if (schedules?.size == 0) {
                    actionDialog = null
                }

                supportFragmentManager.beginTransaction().replace(R.id.fl, ExpertPagerFragment.create(expert.id, profile)).commit()
            })
    }

    override fun onInitView() {
        // Binding and the observers are set up only when inflation returns a binding;
        // onInitListener and the observers read the lateinit binding.
        val inflated = BindingInflater.bindToComponent<AppBarContentBinding>(this, container)
        if (inflated != null) {
            inflated.viewModel = viewModel
            inflated.headerHandler = { onBackPressed() }
            inflated.listHandler = { view ->
                onItemClick(view as View)
            }
            inflated.recyclerView.itemAnimator = DefaultItemAnimator()
            binding = inflated
            observeViewModel()
        }
    }

    override fun onInitListener() {
        // Previous app bar offset, kept by the closure so each callback can compare against the
        // last one.
        var offset = 0
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            scrollState = when {
                verticalOffset == 0 -> ProgressState.SCROLL_TOP
                verticalOffset > offset && abs(verticalOffset - offset) > DimenUtil.scaleInt(3) -> ProgressState.SCROLL_ABOVE
                verticalOffset < offset && abs(verticalOffset - offset) > DimenUtil.scaleInt(3) -> ProgressState.SCROLL_BELOW
                else -> scrollState
            }
            updateSnackbarVisibility()

            // With a threshold of -140 dp, an offset of -150 dp shows the collapsed toolbar and
            // -100 dp hides it.
            if (verticalOffset < scrollTopThreshold) {
                binding.collapsedToolbar.visibility = View.VISIBLE
            } else binding.collapsedToolbar.visibility = View.GONE

            offset = verticalOffset
        })
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            scrollState = when {
                // Reaching the bottom wins over direction: when the view can't scroll further
                // down, the state is SCROLL_BOTTOM whatever the last move was.
                !v.canScrollVertically(1) -> ProgressState.SCROLL_BOTTOM
                // A falling scrollY means the content moves back up; moves of scaleInt(3) or less
                // leave the state unchanged.
                oldScrollY > scrollY && abs(oldScrollY - scrollY) > DimenUtil.scaleInt(3) -> ProgressState.SCROLL_ABOVE
                oldScrollY < scrollY && abs(oldScrollY - scrollY) > DimenUtil.scaleInt(3) -> ProgressState.SCROLL_BELOW
                else -> scrollState
            }
            updateSnackbarVisibility()
        }

        // Logs the page view with the expert id as a string, or null when the id can't be turned
        // into one.
        Analytics.trackPageView(AnalyticsPage.TALK_EXPERT_PROFILE, expert.id.toStringOrNull())
    }

    lateinit var binding: AppBarContentBinding
    private val coordinatorLayout: CoordinatorLayout by lazy { findViewById(R.id.content) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.progress) }
    private val container: ViewGroup by lazy { findViewById(R.id.container) }
    /**
     * The factory needs the expert and hint, so the intent must carry "PROFILE" before the view
     * model is first used.
     */
    private val viewModel by viewModels<TalkDetailProfileViewModel> { TalkDetailProfileViewModelFactory(expert, missionHint) }
    private val expert by lazy { intent.getSerializableExtra("PROFILE") as TalkExpert }
    /**
     * Read afresh from the intent on every access; null when the launch didn't come from search.
     */
    private val missionHint: TutorialMissionHint?
        get() = intent.getSerializableExtra("MISSION_HINT") as TutorialMissionHint?

    private var actionDialog: TalkExpertScheduleSheet? = null
    /**
     * Written by both scroll listeners and read by updateSnackbarVisibility.
     */
    private var scrollState = ProgressState.SCROLL_TOP
    private val snackbarHideOffset = -ScreenMetrics.dpToPxInt(206)
    // App bar offset below which the collapsed toolbar is shown
    private val scrollTopThreshold = -ScreenMetrics.dpToPxInt(140)
    /**
     * Starts true, so the first non-visible scroll state plays the hide animation and a show only
     * follows a hide.
     */
    private var snackbarVisible = true

    private fun observeViewModel() {
        // Only CommonSubmitTask actions are handled; each runs its task under a new progress
        // dialog.
        viewModel.actions.observe(this) {
            when (it) {
                is InviteState.CommonSubmitTask -> CoroutineProgressDialog(this).executeTask(it.task, it.onSuccess, it.onFailure)
                else -> Unit
            }
        }
        viewModel.profile.observe(this) { profile ->
            profile.also { p ->
                var text = p.name
                // Reservable experts get a trailing newline after the name, and the header moves
                // up from 11 to 7 scaled units.
                if (p.reservable) {
                    text = "$text\n"
                    binding.profileHeader.updateLayoutParams<RelativeLayout.LayoutParams> {
                        topMargin = DimenUtil.scaleInt(7)
                    }
                } else binding.profileHeader.updateLayoutParams<RelativeLayout.LayoutParams> {
                    topMargin = DimenUtil.scaleInt(11)
                }
                // The name text gets an inline image built from the profile.
                binding.tvName.text = text.withDrawable(p.toImageInlineParam(), false)
                // A single-line name sits lower than a wrapped one
                binding.tvName.setLineCountListener { count ->
                    val topMargin = if (count == 1) DimenUtil.scaleInt(46) else DimenUtil.scaleInt(54)
                    binding.tvName.updateLayoutParams<RelativeLayout.LayoutParams> { this.topMargin = topMargin }
                }
                // The bottom spacer margin is 169 scaled units with the bubble shown and 115
                // without.
                if (p.isBubbleVisible) {
                    binding.layoutProfile.bottomSpace.updateLayoutParams<LinearLayout.LayoutParams> { bottomMargin = DimenUtil.scaleInt(169) }
                } else binding.layoutProfile.bottomSpace.updateLayoutParams<LinearLayout.LayoutParams> { bottomMargin = DimenUtil.scaleInt(115) }
            }
        }
    }

    private fun onItemClick(view: View) {
        // Dispatches taps from the bound list handler by view id; unknown ids do nothing.
        when (view.id) {
            R.id.rlVideo -> {
                // The expert id fills both placeholders of the resource string, and LiffUrlBuilder
                // turns the result into the URL to open.
                openUrl(LiffUrlBuilder.build(StringResolver.getFormattedString(R.string.talk_detail_video, expert.id, expert.id)))
                Analytics.trackEvent(AnalyticsEvent.TALK_VIDEO)
            }
            R.id.llMessage -> {
                // The URL opens only when messaging is enabled, but the event is tracked on every
                // tap.
                if (viewModel.profile.value!!.messageIsEnabled) {
                    openUrl(LiffUrlBuilder.build(StringResolver.getFormattedString(R.string.talk_detail_message, expert.id, expert.id)))
                }
                Analytics.trackEvent(AnalyticsEvent.TALK_MESSAGE)
            }
            R.id.rlCall -> {
                // Reservable calls show the schedule sheet, with its visibility set by whether a
                // call can start now; otherwise the call URL opens. With no sheet, nothing shows
                // but the event is still sent.
                if (viewModel.profile.value?.callIsReservable!!) {
                    viewModel.profile.value?.let {
                        if (it.canCounselNow(CounselingChannel.CALL)) actionDialog?.setVisibility(View.VISIBLE)
                        else actionDialog?.setVisibility(View.INVISIBLE)
                    }
                    actionDialog?.setContactType(TalkExpertScheduleSheet.ContactType.CALL)
                    actionDialog?.show(this@TalkDetailProfileActivity.supportFragmentManager, "ActionBottomDialogFragment")
                } else openUrl(LiffUrlBuilder.build(StringResolver.getFormattedString(R.string.talk_detail_call, expert.id, expert.id)))
                Analytics.trackEvent(AnalyticsEvent.TALK_CALL)
            }
            // Toggles the expert-available notification: registered experts are removed, others
            // are followed; this branch sends no analytics event.
            R.id.flChatCall -> {
                viewModel.profile.value?.also {
                    if (it.expertAvailableNotificationRegistered) {
                        CoroutineProgressDialog(this).executeTask({ WelreNoDao.removeExpert(expert) }, {
                            runOnMain {
                                ReviewDialog.showToast(this@TalkDetailProfileActivity, R.string.expertprofiletalkfortune_toast_canceledalarm)
                                // After a removal the current profile object is changed in place
                                // and pushed back, without a new fetch.
                                viewModel.updateProfile(viewModel.profile.value!!.apply { expertAvailableNotificationRegistered = false })
                            }
                        })
                    } else CoroutineProgressDialog(this).executeTask({ WelreNoDao.followExpert(expert) }, {
                        runOnMain {
                            ReviewDialog.showToast(this@TalkDetailProfileActivity, R.string.expertprofiletalkfortune_toast_setalarm)
                            lifecycleHelper.load(LoadType.REFRESH)
                        }
                    }) {
                        openUrl(LiffUrlBuilder.build(StringResolver.getFormattedString(R.string.talk_detail_profile, expert.id)))
                    }
                }
            }
            R.id.rlChat -> {
                // Same flow as the call button, except the contact type is set before the sheet's
                // visibility.
                if (viewModel.profile.value?.chatIsReservable!!) {
                    actionDialog?.setContactType(TalkExpertScheduleSheet.ContactType.CHAT)
                    viewModel.profile.value?.let {
                        if (it.canCounselNow(CounselingChannel.CHAT)) actionDialog?.setVisibility(View.VISIBLE)
                        else actionDialog?.setVisibility(View.INVISIBLE)
                    }
                    actionDialog?.show(this@TalkDetailProfileActivity.supportFragmentManager, "ActionBottomDialogFragment")
                } else openUrl(LiffUrlBuilder.build(StringResolver.getFormattedString(R.string.talk_detail_chat, expert.id, expert.id)))
                Analytics.trackEvent(AnalyticsEvent.TALK_CHAT)
            }
        }
    }

    private fun openUrl(url: String) {
        // Hands the URL to any app that handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun updateSnackbarVisibility() {
        // Acts only while the profile shows the bubble; snackbarVisible makes each animation run
        // once per change, so repeated SCROLL_BELOW events after one hide do nothing.
        if (viewModel.profile.value?.isBubbleVisible!!) {
            if (scrollState.isSnackbarVisible) {
                if (!snackbarVisible) {
                    showSnackbar()
                }
            } else if (snackbarVisible) {
                hideSnackbar()
            }
        }
    }

    private fun hideSnackbar() {
        // The flag is set before the animation starts, so scroll events during the animation don't
        // start it again.
        snackbarVisible = false
        binding.bubbleSnackbar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ani_talk_snackbar_down))
    }

    private fun showSnackbar() {
        snackbarVisible = true
        binding.bubbleSnackbar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ani_talk_snackbar_up))
    }

    companion object {
        private fun missionHintFor(context: Context): TutorialMissionHint? {
            // The search tutorial hint is attached only when the launching context is
            // SearchActivity.
            return if (context is SearchActivity) TutorialMissionHint.TALK_SEARCH else null
        }

        @JvmStatic
        fun start(context: Context, expertId: Long) {
            // Builds an expert holding only its id; the screen's own fetch brings the rest of the
            // profile.
            val expert = TalkExpert()
            expert.id = expertId
            start(context, expert)
        }

        fun start(context: Context, expert: TalkExpert) {
            val intent = Intent(context, TalkDetailProfileActivity::class.java)
            intent.putExtra("PROFILE", expert)
            intent.putExtra("MISSION_HINT", missionHintFor(context))
            context.startActivity(intent)
            // The selection event is sent after startActivity on every launch through this
            // function.
            Analytics.trackEvent(AnalyticsEvent.TALK_EX_SELECT)
        }
    }
}
