/*
 * Provides the screen for editing a user's profile. Callers open it through the companion start,
 * which puts a UserProfile in the intent. onInitView reads that profile back, hands a snapshot and
 * the live value to MyProfileViewModel, and wires two listeners. One routes typed text to the view
 * model by the focused field's tag. The other focuses the matching input when the view model
 * reports a field error. For a profile whose status is both isMe and isNew, it also loads the
 * profile in the background, either hiding the loading view or adding an error view that onRetry
 * removes before loading again.
 */
package jp.quatenex.linefortune.android.page.my.profile

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.viewModels
import app.databinding.ProfileActivityBinding
import app.util2.runOnMain
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.page.my.profile.picker.PickerDialogLauncher
import serialization.ObjectCopier
import app.error3.AppBarState
import app.profile.ui.AppBarHeaderItem
import app.profile.ui.AppBarInterface
import app.ui.dimen.BindingInflater
import app.ui.dimen.ViewSafeLauncher
import app.bootstrap.ContextProvider
import viewstate.BaseViewActivity
import app.ui.widget.ErrorViewFactory
import java.io.Serializable

class ProfileSettingActivity : BaseViewActivity(), AppBarState {
    companion object Launcher {
        fun start(context: Context, userProfile: UserProfile) {
            val intent = Intent(context, ProfileSettingActivity::class.java)
            // The "USER_PROFILE" key must match the one read in onInitView, or the screen starts
            // with a null profile.
            intent.putExtra("USER_PROFILE", userProfile)
            context.startActivity(intent)
        }
    }

    override val layoutId = R.layout.activity_profile_setting

    lateinit var mBinding: ProfileActivityBinding
    /**
     * Lazy lookup so the view is resolved on first use, after the layout has been inflated.
     */
    private val loadingView: View by lazy {
        findViewById<View>(R.id.view_loading)
    }
    private val contentFrame: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.frame_content)
    }

    val viewModel: MyProfileViewModel by viewModels()

    private var errorView: View? = null

    /**
     * The !! throws if viewModel.profile holds null, which is the case when the activity was
     * started without a valid UserProfile extra.
     */
    private val backPressHandler = object : AppBarInterface {
        override fun hasUnsavedChanges(): Boolean {
            val originalProfile = viewModel.profile.value!!
            return viewModel.hasChanges(originalProfile)
        }
    }

    fun focusEditText(editText: EditText) {
        editText.requestFocus()
        // Posting defers the cursor move until after the focus request is handled. setSelection at
        // text.length puts the cursor after the last character, e.g. position 4 for "Sato".
        editText.post {
            moveCursorToEnd(editText)
        }
    }

    private fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(editText.text.length)
    }

    override fun onBackPressed() {
        // If the binding's view model, its actions or backAction is null, the elvis falls through
        // to the default back behaviour.
        mBinding.viewModel?.actions?.backAction?.let { action ->
            action(vRoot)
        } ?: super.onBackPressed()
    }

    override fun onRetry() {
        // Removing the previous error view before reloading keeps at most one error view in the
        // frame across retries.
        contentFrame.removeView(errorView)
        loadMyProfileProgress()
    }

    override fun onInitView() {
        // Extras of an unexpected type are ignored (and logged when enabled)
        val userProfile: Serializable? = if (intent.hasExtra("USER_PROFILE")) {
            val extra = intent.getSerializableExtra("USER_PROFILE")
            if (extra is UserProfile) {
                extra
            } else {
                if (ContextProvider.isDebug()) {
                    Log.w("Toolbox", "Illegal Type : $extra is not ${UserProfile::class.java.simpleName}")
                }
                null
            }
        } else {
            null
        }
        // This cast cannot fail, because userProfile is either null or already a UserProfile.
        val profile = userProfile as UserProfile?

        mBinding = BindingInflater.inflateToComponent<ProfileActivityBinding>(
            this@ProfileSettingActivity,
            layoutId
        ) as ProfileActivityBinding
        mBinding.setViewModel(AppBarHeaderItem(backPressHandler))

        val manager = supportFragmentManager
        viewModel.setPickerCallback(PickerDialogLauncher(manager))
        // The snapshot is taken from the profile as received, before any edits, and is stored
        // alongside the live value set next.
        viewModel.profileSnapshot = ObjectCopier.toJson2(profile)

        viewModel.profile.value = profile

        // Each null check short-circuits, so a missing profile or status skips the divider and the
        // background load.
        if (profile != null && profile.status != null && profile.status.isMe && profile.status.isNew) {
            mBinding.bottomDivider.visibility = View.VISIBLE

            loadMyProfileProgress()
        }

        viewModel.applyRequirements()

        // focusedField remembers the last field that reported focus. Text arriving before any
        // focus, or from a field whose tag matches none of the four strings, is ignored.
        viewModel.setProfileSettingListener2(object : MyProfileViewModel.ProfileSettingListener {
            private var focusedField: EditText? = null

            override fun onFieldFocus(editText: EditText) {
                focusedField = editText
            }

            override fun onTextChanged2(text: String) {
                when (focusedField?.tag) {
                    getString(R.string.edit_tag_last_name) ->
                        viewModel.onLastNameChanged(text)
                    getString(R.string.edit_tag_first_name) ->
                        viewModel.onFirstNameChanged(text)
                    getString(R.string.edit_tag_last_name_kana) ->
                        viewModel.onLastNameKanaChanged(text)
                    getString(R.string.edit_tag_first_name_kana) ->
                        viewModel.onFirstNameKanaChanged(text)
                }
            }
        })

        viewModel.setErrorListener(object : MyProfileViewModel.ErrorListener {
            override fun onFieldError(inputFieldUi: MyProfileViewModel.ErrorListener.ErrorField) {
                // Error fields map to inputs as follows: Last to tabSeven, First to tabFour,
                // LastKana to tabEight and FirstKana to tabFive. Any other value does nothing.
                when (inputFieldUi) {
                    MyProfileViewModel.ErrorListener.ErrorField.Last ->
                        mBinding.listSection.tabSeven.inputField.run {
                            focusEditText(this)
                        }
                    MyProfileViewModel.ErrorListener.ErrorField.First ->
                        mBinding.listSection.tabFour.inputField.run {
                            focusEditText(this)
                        }
                    MyProfileViewModel.ErrorListener.ErrorField.LastKana ->
                        mBinding.listSection.tabEight.inputField.run {
                            focusEditText(this)
                        }
                    MyProfileViewModel.ErrorListener.ErrorField.FirstKana ->
                        mBinding.listSection.tabFive.inputField.run {
                            focusEditText(this)
                        }
                    else -> {
                    }
                }
            }
        })
        mBinding.setProfile(viewModel)
        // Posted to the scroll view so updateAtBottom runs after the current initialisation has
        // finished on the UI thread.
        mBinding.scrollView.post(this::scrollContentIntoView)
    }

    private fun scrollContentIntoView() {
        mBinding.scrollView.run {
            viewModel.updateAtBottom(this)
        }
    }

    private fun loadMyProfileProgress() {
        // The flag is set before launching, and both completion callbacks reset it on the main
        // thread, so it returns to false whether the load succeeds or fails.
        viewModel.loading.value = true
        ViewSafeLauncher.launch(
            this@ProfileSettingActivity,
            { viewModel.loadMyProfile() },
            {
                runOnMain {
                    loadingView.visibility = View.GONE
                    viewModel.loading.value = false
                }
            },
            {
                runOnMain {
                    viewModel.loading.value = false
                    val createErrorView = ErrorViewFactory.errorViewBinder(
                        this@ProfileSettingActivity,
                        this@ProfileSettingActivity
                    )
                    // The failure passed as it goes to the error view builder, and the result is
                    // kept in errorView so onRetry can remove it.
                    errorView = createErrorView(null, it) as View
                    contentFrame.addView(errorView)
                }
            }
        )
    }
}
