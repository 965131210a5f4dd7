/*
 * Shows the detail screen for one item. The companion helpers pack the item and an optional
 * mission hint into the intent, and the activity reads both extras back each time it uses them. In
 * bindViews, the load controller gets a block that calls the view model's loadItemDetail, and a
 * second block that takes the resulting detail, stores it in the view model and passes it to
 * Analytics. onInitView binds the toolbar and only then starts observing, so the purchase button
 * gets each detail and submit tasks run in a progress dialog.
 */
package jp.quatenex.linefortune.android.page.zenbevia.detail

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsPage
import app.databinding.ToolbarActivityBinding
import app.ext.toStringOrNull
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.page.BaseFeedActivity
import app.ui.dimen.BindingInflater
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.page.authentic.AuthenticItemPurchaseButton
import jp.quatenex.linefortune.android.page.search.SearchActivity
import app.animation.InviteState
import viewmodel.ExpertViewModel
import viewstate.ViewSwitchController

class ZenbeviaDetailActivity : BaseFeedActivity() {

  companion object {
    private const val ITEM = "AUTHENTIC_ITEM"
    private const val MISSION = "MISSION_HINT"

    /**
     * The hint depends only on the launching context: starting from SearchActivity gives
     * AUTHENTIC_SEARCH, and any other context puts null into the extra.
     */
    private fun missionHint(context: Context): TutorialMissionHint? {
      return when (context) {
        is SearchActivity -> TutorialMissionHint.AUTHENTIC_SEARCH
        else -> null
      }
    }

    fun startWithId(context: Context, id: Long) {
      // Only the id is set on a new item, so every other field keeps its default when it reaches
      // loadItemDetail.
      val item = AuthenticFortuneItem().apply { this.id = id }
      startWithItem(context, item)
    }

    fun startWithItem(context: Context, item: AuthenticFortuneItem) {
      val intent = Intent(context, ZenbeviaDetailActivity::class.java).apply {
        putExtra(ITEM, item)
        putExtra(MISSION, missionHint(context))
      }
      context.startActivity(intent)
    }

    @JvmStatic
    fun startWithOffer(context: Context, offer: AuthenticItemOffer) {
      startWithId(context, offer.id)
    }

    fun startWithPurchase(context: Context, purchase: AuthenticItemPurchase) {
      // Purchases route by their itemId, not their own id.
      startWithId(context, purchase.itemId)
    }
  }

  private var pageController: ToolbarActivityBinding? = null

  override val layoutId = R.layout.activity_zenbevia_detail

  private val container: FrameLayout by lazy { findViewById(R.id.container) }

  private val content: ConstraintLayout by lazy { findViewById(R.id.content) }

  private val progressBar: ProgressBar by lazy { findViewById(R.id.progress) }

  private val purchaseButton: AuthenticItemPurchaseButton by lazy { findViewById(R.id.btn_purchase) }

  val viewModel by viewModels<ExpertViewModel>()

  private val item: AuthenticFortuneItem
    get() = (intent.getSerializableExtra(ITEM) as? AuthenticFortuneItem)!!

  private val missionHint: TutorialMissionHint?
    get() = intent.getSerializableExtra(MISSION) as? TutorialMissionHint

  private fun observeData() {
    viewModel.state.observe(this) { state ->
      if (state is InviteState.CommonSubmitTask) {
        // Only CommonSubmitTask states are handled here; the dialog runs the task with its success
        // and failure callbacks.
        CoroutineProgressDialog(this).executeTask(state.task, state.onSuccess, state.onFailure)
      }
    }
    viewModel.itemDetail.observe(this) { entry ->
      purchaseButton.itemDetail = entry!!
    }
  }

  private fun applyItemDetail(detail: AuthenticItemDetail) {
    Analytics.setItemDetail(detail)
  }

  override fun createLoadViews() = StateController.LoadViews(container, content, progressBar, null)

  override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
    controller.loadStrategy({
      viewModel.loadItemDetail(item, missionHint)
    }) { detail ->
      viewModel.setItemDetail(detail)
      applyItemDetail(detail)
    }
  }

  override fun onResume() {
    super.onResume()
    // requestRefresh is called on every resume, including the first one.
    requestRefresh()
  }

  override fun logScreenView() {
    super.logScreenView()
    // The item id is sent to Analytics through toStringOrNull.
    Analytics.track(AnalyticsPage.AUTHENTIC_ITEM, item.id.toStringOrNull())
  }

  override fun onInitView() {
    val binding = BindingInflater.bind<ToolbarActivityBinding>(this, container)
    // When binding fails, observeData is skipped, so the purchase button never gets a detail and
    // submit states are never shown.
    if (binding != null) {
      binding.setSubmitHandler(viewModel)
      binding.setClickHandler { onBackPressed() }
      pageController = binding
      observeData()
    }
  }
}
