/*
 * Shows one expert's detail profile, chosen by the id in the intent extras. The state controller
 * loads the detail through the view model. On success it gives the detail back to the view model
 * and puts a pager fragment for that expert into the frame. The app bar's scroll offset slides a
 * snackbar in or out and toggles a floating button. View model events run follow, subscribe or
 * submit tasks behind a progress dialog. A follow result can lead to a subscription popup, and one
 * subscribe failure opens the profile setting screen.
 */
package jp.quatenex.linefortune.android.page.authentic.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.databinding.ToolbarPageBinding
import app.expert.detail.ExpertDetailProfileViewModel
import app.expert.detail.ExpertDetailProfileViewModelFactory
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.review.ui.ExpertPagerFragment
import app.ui.ScreenMetrics
import app.widget.CoroutineProgressDialog
import app.widget.ReviewDialog
import com.google.android.material.appbar.AppBarLayout
import app.dao.AuthenticFortuneDao
import app.util2.runOnDefault
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertFollowResult
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo
import jp.quatenex.linefortune.android.model.remote.home.UnfulfilledFortuneOfTheDayRequirementException
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity
import app.animation.InviteState
import app.page.BaseFeedActivity
import viewstate.ViewSwitchController

class AuthenticExpertDetailProfileActivity : BaseFeedActivity() {

    override val layoutId: Int = R.layout.activity_authentic_expert_detail_profile

    /**
     * The factory reads expertId, so the intent is first consulted when viewModel is first
     * touched.
     */
    private val viewModel: ExpertDetailProfileViewModel by viewModels {
        ExpertDetailProfileViewModelFactory(expertId)
    }

    /**
     * A missing "ID" extra yields 0, which still reaches the factory and the pager fragment.
     */
    private val expertId by lazy { intent.getLongExtra("ID", 0) }

    /**
     * Defaults to true and only sets whether the app bar starts expanded.
     */
    private val expendEnabled by lazy { intent.getBooleanExtra("EXPEND", true) }

    /**
     * Chooses what the toolbar action does in finishOrOpenProfile: false finishes with a result,
     * true opens the profile screen.
     */
    private val backProfile by lazy { intent.getBooleanExtra("IS_BACK_PROFILE", false) }

    // App bar offsets (negative, in px) past which the snackbar and the button react
    private val collapseOffset = (-1) * ScreenMetrics.dpToPxInt(206)

    private val showButtonOffset = (-1) * ScreenMetrics.dpToPxInt(140)

    lateinit var binding: ToolbarPageBinding

    /**
     * Starts true, so the first offset above the collapse threshold plays the slide-down animation
     * once.
     */
    private var snackbarVisible = true

    private val container: ViewGroup by lazy { findViewById<ViewGroup>(R.id.container) }

    private val contentView: View by lazy { findViewById<View>(R.id.content) }

    private val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress) }

    override fun createLoadViews(): StateController.LoadViews = StateController.LoadViews(container, contentView, progressBar, null)

    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        // The first lambda fetches the detail, and the second runs only with a fetched detail.
        controller.loadStrategy({
            viewModel.fetchExpertDetail()
        }, { detail ->
            viewModel.onDetailLoaded(detail)
            // replace swaps out any fragment already in the frame, so a repeated successful load
            // still leaves a single pager.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl, ExpertPagerFragment.create(expertId, detail))
                .commit()
        })
    }

    override fun onInitView() {
        BindingInflater.bindToComponent<ToolbarPageBinding>(this, container)?.run {
            setTabModel(this@AuthenticExpertDetailProfileActivity.viewModel)
            setHeaderModel {
                onBackPressed()
            }
            setViewModel {
                finishOrOpenProfile()
            }
            recyclerView.itemAnimator = DefaultItemAnimator()
            // Passing false applies the initial expansion state without animating.
            appBarLayout.setExpanded(expendEnabled, false)
            // onInitListener reads binding, so it must run after this assignment. If
            // bindToComponent returns null, binding stays uninitialized and any later access
            // throws.
            binding = this
            observeViewModel()
        }
    }

    override fun onInitListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            onOffsetChanged(layout, offset)
        })
    }

    /**
     * Both thresholds are negative and compared against the app bar's offset. At a density of 2,
     * collapseOffset is -412 and showButtonOffset is -280. An offset of -300 hides the snackbar
     * and shows the button. An offset of -500 shows both.
     */
    private fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        if (collapseOffset > offset) {
            showSnackbar()
        } else {
            hideSnackbar()
        }
        binding.floatingButton.visibility = if (showButtonOffset > offset) View.VISIBLE else View.GONE
    }

    private fun showFavoritePopup(result: AuthenticExpertFollowResult) {
        ReviewDialog.show(this, R.string.expertprofilepopup_title_addedtofavorite,
            R.string.expertprofilepopup_desc_alsowanttogetdailyfortunenotification, {
            // showFavoritePopup is only called after hasSubscribeTarget was checked in
            // observeViewModel.
            viewModel.onSubscribe(result.subscribeTarget!!)
        })
    }

    private fun observeViewModel() {
        // Observing with the activity as lifecycle owner ties delivery of events to this
        // activity's lifecycle.
        viewModel.events.observe(this) { state ->
            when (state) {
                is InviteState.ExpertFollowTask -> CoroutineProgressDialog(this).executeTask(
                    state.task, { result ->
                    state.onSuccess?.invoke(result)
                    // The task's own onSuccess runs first. The popup follows only when the result
                    // carries a subscribe target.
                    if (result.hasSubscribeTarget) {
                        runOnDefault {
                            showFavoritePopup(result)
                        }
                    }
                }, state.onFailure)
                is InviteState.ExpertSubscribeTask -> CoroutineProgressDialog(this).executeTask(
                    state.task, state.onSuccess, { error ->
                    state.onFailure?.invoke(error)
                    // The task's own failure handler runs first. Only this exception type then
                    // looks up the item for the task's target and opens the profile setting screen
                    // with it.
                    if (error is UnfulfilledFortuneOfTheDayRequirementException) {
                        val item = AuthenticFortuneDao.getItemDetailByTarget(state.target)
                        ZenbeviaProfileSettingActivity.start(this, item)
                    }
                })
                is InviteState.CommonSubmitTask -> CoroutineProgressDialog(this).executeTask(state.task, state.onSuccess, state.onFailure)
                else -> Unit
            }
        }
    }

    private fun hideSnackbar() {
        // The flag turns repeated offset callbacks into no-ops, so the slide animation only plays
        // on a change of state.
        if (!snackbarVisible) {
            return
        }
        snackbarVisible = false
        binding.snackbarView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ani_talk_snackbar_down))
    }

    private fun showSnackbar() {
        if (snackbarVisible) {
            return
        }
        snackbarVisible = true
        binding.snackbarView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ani_talk_snackbar_up))
    }

    private fun finishOrOpenProfile() {
        if (!backProfile) {
            // Result code 112 reaches callers that used startForResult, whose request code is 111.
            setResult(112)
            finish()
        } else {
            AuthenticSelriRoActivity.start(this, expertId)
        }
    }

    companion object {

        /**
         * isBackProfile defaults to true, so the toolbar action opens the profile screen unless
         * told otherwise. EXPEND is always true here.
         */
        fun startWithId(context: Context, id: Long, isBackProfile: Boolean = true) {
            val intent = Intent(context, AuthenticExpertDetailProfileActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("EXPEND", true)
            intent.putExtra("IS_BACK_PROFILE", isBackProfile)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(context: Context, vo: AuthenticSelriRo, expend: Boolean) {
            val intent = Intent(context, AuthenticExpertDetailProfileActivity::class.java)
            intent.putExtra("ID", vo.id)
            intent.putExtra("EXPEND", expend)
            intent.putExtra("IS_BACK_PROFILE", false)
            (context as Activity).startActivityForResult(intent, 111)
        }

    }
}
