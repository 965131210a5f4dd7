/*
 * Shows a list of user profiles built from one of two inputs passed in Intent extras: an
 * AuthenticItemDetail for ZENBEVIA or an ExpertFortuneOfTheDayItem for DAY_ITEM. The companion
 * start functions write the extras, and onInitView copies them into the shared view model before
 * binding the layout to it. bindViews gives loadProfiles to the state controller's load strategy
 * and publishes the result into profileList. loadProfiles reads the profile type from the view
 * model, not the Intent, so it relies on onInitView having set it.
 */
package jp.quatenex.linefortune.android.page.my.profile

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.AppBarHeaderItem
import app.page.BaseFeedActivity
import app.databinding.ProfileBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.ui.dimen.BindingInflater
import viewstate.ViewSwitchController

class ZenbeviaProfileSettingActivity : BaseFeedActivity() {

  private val containerView: FrameLayout by lazy { findViewById(R.id.container) }
  private val contentView: ConstraintLayout by lazy { findViewById(R.id.content) }
  private val progressBar: ProgressBar by lazy { findViewById(R.id.progress) }
  val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler) }
  /**
   * A missing extra, or one that is not a ProfileType, becomes null here, and loadProfiles then
   * returns null without calling any loader.
   */
  val profileTypeExtra: ProfileType? by lazy { intent.getSerializableExtra(EXTRA_PROFILE_TYPE) as? ProfileType }
  val sourceExtra: Source? by lazy { intent.getSerializableExtra(EXTRA_SOURCE) as? Source }
  /**
   * Stays untyped here, because the concrete class depends on profileTypeExtra and is cast in
   * onInitView.
   */
  val dataExtra: Any? by lazy { intent.getSerializableExtra(EXTRA_DATA) }

  val viewModel by viewModels<ZenbeviaProfileSettingViewModel>()
  private lateinit var binding: ProfileBinding

  override val layoutId: Int = R.layout.activity_zenbevia_profile_setting

  override fun createLoadViews(): StateController.LoadViews {
    return StateController.LoadViews(containerView, contentView, progressBar, null)
  }

  override fun onInitView() {
    // If binding yields null, the method returns here, so none of the extras below reach the view
    // model.
    binding = BindingInflater.bind<ProfileBinding>(this, containerView) ?: return
    binding.setUser(AppBarHeaderItem())
    viewModel.profileType.value = profileTypeExtra
    viewModel.source.value = sourceExtra
    // The casts are unchecked, so data whose type does not match the profile type throws
    // ClassCastException. When the profile type is null, the data is ignored.
    dataExtra?.let {
      when (profileTypeExtra) {
        ProfileType.ZENBEVIA -> {
          viewModel.detail = it as AuthenticItemDetail
          // A missing event flag reads as false and a missing animation flag as true, matching the
          // defaults of start.
          viewModel.isProfileEvent = intent?.getBooleanExtra(EXTRA_PROFILE_EVENT, false) ?: false
          viewModel.showZenbeviaAnimation = intent.getBooleanExtra(EXTRA_IS_SHOW_ZENBEVIA_ANIMATION, true)
        }
        ProfileType.DAY_ITEM -> {
          viewModel.fortuneItem = it as ExpertFortuneOfTheDayItem
          viewModel.fotdResultEnabled = intent?.getBooleanExtra(EXTRA_IS_ZENBEVIA_RESULT, false) ?: false
          viewModel.showZenbeviaAnimation = intent.getBooleanExtra(EXTRA_IS_SHOW_ZENBEVIA_ANIMATION, true)
        }
        null -> {
        }
      }
    }
    binding.setProfile(viewModel)
  }

  override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
    // The first lambda fetches the list and the second receives it. Any later scroll position is
    // not tracked here, so atBottom only reflects the state just after loading.
    controller.loadStrategy({ loadProfiles() }, { data ->
      viewModel.profileList.value = data
      // Once the list has been laid out, record whether it can still scroll down.
      Handler().postDelayed({
        // canScrollVertically(1) is false when nothing lies below, so a short list that fits on
        // screen sets atBottom to true.
        viewModel.atBottom.value = binding.recycler.canScrollVertically(1).not()
      }, 500L)
    })
  }

  private suspend fun loadProfiles(): ArrayList<UserProfile>? {
    return when (viewModel.profileType.value) {
      ProfileType.ZENBEVIA -> viewModel.loadUserProfile()
      ProfileType.DAY_ITEM -> viewModel.loadDayItem()
      null -> null
    }
  }

  /**
   * ZENBEVIA is written only by start and DAY_ITEM only by startDayItem.
   */
  enum class ProfileType {
    ZENBEVIA, DAY_ITEM
  }

  /**
   * Only start writes a source, so screens opened with startDayItem see a null sourceExtra.
   */
  enum class Source {
    SUBSCRIPTION_LIST, OTHER
  }

  companion object {

    private const val EXTRA_PROFILE_TYPE = "type"
    private const val EXTRA_DATA = "data"
    private const val EXTRA_PROFILE_EVENT = "isProfileEvent"
    private const val EXTRA_IS_ZENBEVIA_RESULT = "isZenbeviaResult"
    private const val EXTRA_IS_SHOW_ZENBEVIA_ANIMATION = "isShowZenbeviaAnimation"
    private const val EXTRA_SOURCE = "source"

    /**
     * A null flag is stored as null and read back as the reader's default: false for the event
     * flag and true for the animation flag.
     */
    fun start(
        context: Context,
        authenticItemDetail: AuthenticItemDetail,
        isProfileEvent: Boolean? = false,
        isShowZenbeviaAnimation: Boolean? = true,
        source: Source = Source.OTHER
    ) {
      context.startActivity(Intent(context, ZenbeviaProfileSettingActivity::class.java).apply {
        putExtra(EXTRA_PROFILE_TYPE, ProfileType.ZENBEVIA)
        putExtra(EXTRA_DATA, authenticItemDetail)
        putExtra(EXTRA_PROFILE_EVENT, isProfileEvent)
        putExtra(EXTRA_IS_SHOW_ZENBEVIA_ANIMATION, isShowZenbeviaAnimation)
        putExtra(EXTRA_SOURCE, source)
      })
    }

    fun startDayItem(
        context: Context,
        expertFortuneOfTheDayItem: ExpertFortuneOfTheDayItem,
        isZenbeviaResult: Boolean? = false,
        isShowZenbeviaAnimation: Boolean? = true
    ) {
      context.startActivity(Intent(context, ZenbeviaProfileSettingActivity::class.java).apply {
        putExtra(EXTRA_PROFILE_TYPE, ProfileType.DAY_ITEM)
        putExtra(EXTRA_DATA, expertFortuneOfTheDayItem)
        putExtra(EXTRA_IS_ZENBEVIA_RESULT, isZenbeviaResult)
        putExtra(EXTRA_IS_SHOW_ZENBEVIA_ANIMATION, isShowZenbeviaAnimation)
      })
    }
  }
}
