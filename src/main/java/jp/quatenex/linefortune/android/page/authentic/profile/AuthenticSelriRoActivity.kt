/*
 * Shows one expert's profile, chosen by the ID extra that start puts into the launching intent
 * together with an optional tutorial mission hint. The base feed activity's load controller calls
 * the view model's loadProfile with those extras and passes the result to updateProfile.
 * onInitView binds the layout to the same view model and wires the back handler, the app-bar
 * offset listener and two floating buttons. The three handled action events from the view model
 * each run their task inside a new progress dialog, and all observers and listeners are set up
 * only after the binding succeeds.
 */
package jp.quatenex.linefortune.android.page.authentic.profile

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.viewModels
import app.dao.AuthenticFortuneDao
import app.databinding.ExpertDetailBindingBase
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.page.BaseFeedActivity
import app.ui.dimen.BindingInflater
import app.widget.CoroutineProgressDialog
import app.widget.ReviewDialog
import com.google.android.material.appbar.AppBarLayout
import selriro.AuthenticSelriRoViewModel
import selriro.ViewModelFactory
import app.util2.runOnMain as withMain
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertFollowResult
import jp.quatenex.linefortune.android.model.remote.home.UnfulfilledFortuneOfTheDayRequirementException
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.page.authentic.AuthenticExpertRankingItemsActivity
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsPage
import app.animation.InviteState
import viewstate.ViewSwitchController

class AuthenticSelriRoActivity : BaseFeedActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, expertId: Long) {
            // Only a launch from the ranking screen carries a hint, so every other caller passes
            // null and loadProfile receives null.
            val missionHint = when (context) {
                is AuthenticExpertRankingItemsActivity -> TutorialMissionHint.AUTHENTIC_EXPERT_RANKING
                else -> {
                    null
                }
            }

            launch(context, expertId, missionHint)

        }

        /**
         * The extra keys here must match the keys read back by expertId and missionHint.
         */
        private fun launch(context: Context, expertId: Long, missionHint: TutorialMissionHint?) {
            val intent = Intent(context, AuthenticSelriRoActivity::class.java).apply {
                putExtra("ID", expertId)
                putExtra("MISSION_HINT", missionHint)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Same layout the base activity inflates, whose container, content and progress views are
     * looked up below.
     */
    override val layoutId: Int = R.layout.activity_authentic_expert_profile

    private lateinit var binding: ExpertDetailBindingBase

    private val viewModel: AuthenticSelriRoViewModel by viewModels { ViewModelFactory() }

    /**
     * Falls back to 0 when the intent has no ID extra, and is read once on first use.
     */
    private val expertId by lazy {
        intent.getLongExtra("ID", 0)
    }

    /**
     * Kept as a field so the same listener instance is handed to the binding.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        onOffsetChanged(verticalOffset)
    }

    private val container by lazy {
        findViewById<ViewGroup>(R.id.container)
    }

    private val contentView by lazy {
        findViewById<View>(R.id.content)
    }

    private val progressBar by lazy {
        findViewById<ProgressBar>(R.id.progress)
    }

    /**
     * Read fresh from the intent on each access, and it is null whenever start passed no hint.
     */
    private val missionHint: TutorialMissionHint?
        get() = intent.getSerializableExtra("MISSION_HINT") as TutorialMissionHint?

    override fun onPreCreate() {
        // Touching the lazy viewModels delegate creates the view model before the base class
        // builds views or starts loading.
        viewModel
    }

    override fun createLoadViews() =
        StateController.LoadViews(container, contentView, progressBar, null)

    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        // load fetches with the intent's ID and hint, and onContent forwards whatever that load
        // produced to updateProfile.
        controller.loadStrategy(
            load = {
                viewModel.loadProfile(expertId, missionHint)
            },
            onContent = { viewModel.updateProfile(it) }
        )
    }

    private fun showAddedToFavoritePopup(result: AuthenticExpertFollowResult) {
        ReviewDialog.show(this, R.string.expertprofilepopup_title_addedtofavorite, R.string.expertprofilepopup_desc_alsowanttogetdailyfortunenotification) {
            // Reached only from a follow success whose result reports hasSubscribeTarget, and runs
            // when the dialog's action is taken.
            viewModel.subscribe(result.subscribeTarget!!)
        }
    }

    private fun onOffsetChanged(verticalOffset: Int) {
        // The raw vertical offset is passed straight through as the tab index.
        viewModel.setTabIndex(verticalOffset)
    }

    private fun onSubscribeClick(binding: ExpertDetailBindingBase, view: View) {
        // The secondary button's handler asks the bound item to unfollow, and does nothing while
        // no item is set.
        binding.item?.unfollow(expertId)
    }

    private fun onUnsubscribeClick(binding: ExpertDetailBindingBase, view: View) {
        binding.item?.follow(expertId)
    }

    private fun initObservers() {
        // Any event type other than the three below is ignored.
        viewModel.actionEvents.observe(this) { event ->
            when (event) {
                is InviteState.CommonSubmitTask -> {
                    CoroutineProgressDialog(this).executeTask(
                        event.task,
                        onSuccess = event.onSuccess,
                        onError = event.onFailure
                    )
                }
                is InviteState.ExpertFollowTask -> {
                    CoroutineProgressDialog(this).executeTask(
                        event.task,
                        onSuccess = {
                            event.onSuccess?.invoke(it)
                            if (it.hasSubscribeTarget) {
                                // The caller's onSuccess runs first, and the popup is shown
                                // afterwards through withMain.
                                withMain { showAddedToFavoritePopup(it) }
                            }
                        },
                        onError = event.onFailure
                    )
                }
                is InviteState.ExpertSubscribeTask -> {
                    CoroutineProgressDialog(this).executeTask(
                        event.task,
                        onSuccess = event.onSuccess,
                        onError = {
                            event.onFailure?.invoke(it)
                            if (it is UnfulfilledFortuneOfTheDayRequirementException) {
                                val item = AuthenticFortuneDao.getItemDetailByTarget(event.target)
                                ZenbeviaProfileSettingActivity.start(this, item)
                            }

                        }
                    )
                }
                else -> Unit
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 111 coming back with result 112 reloads the state view
        if (requestCode == 111 && resultCode == 112) {
            // Inherited refresh hook that reruns the load strategy's load block.
            requestRefresh()
        }
    }

    override fun logScreenView() {
        super.logScreenView()
        // Tags the page with the expert ID as text, for example 42 becomes "42", or "0" when no ID
        // was passed.
        Analytics.logPage(AnalyticsPage.AUTHENTIC_EXPERT, expertId.toString())
    }

    override fun onInitView() {
        Analytics.logEvent(AnalyticsEvent.AUTHENTIC_EX_SELECT)

        // Inflates into the same container used by the load views; a null result leaves the screen
        // without click handlers or observers.
        val binding = BindingInflater.bind<ExpertDetailBindingBase>(this, container)

        if (binding != null) {
            with(binding) {
                setItem(this@AuthenticSelriRoActivity.viewModel)
                setClickHandler {
                    onBackPressed()
                }
                setOffsetListener(this@AuthenticSelriRoActivity.offsetListener)
                // fabPrimary shows while the expert is not followed (the binding's followed flag), so it follows.
                this.fabPrimary.setOnClickListener {
                    onUnsubscribeClick(binding, it)
                }
                this.fabSecondary.setOnClickListener {
                    onSubscribeClick(binding, it)
                }
            }

            // The field is assigned only here, after a successful bind.
            this.binding = binding
            initObservers()
        }
    }
}
