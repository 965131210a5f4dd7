/*
 * Shows the invite screen, where the user enters a received invite code, copies or shares their
 * own owner code, and can open the store review page. initialize binds the layout to the view
 * model, wires each sub-view's listeners, then subscribes to view-model LiveData. Submit and
 * info-fetch tasks emitted as state run under a progress dialog. A true isLoading value shows a
 * dialog whose confirm reloads invite info.
 */
package jp.quatenex.linefortune.android.page.invite

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import app.databinding.TalkProfileBinding
import app.widget.CoroutineProgressDialog
import app.widget.DialogBuilder
import app.widget.ReviewDialog
import app.ui.dimen.bindToComponent
import jp.quatenex.linefortune.android.R
import app.animation.InviteState
import util.ClipboardHelper
import app.toolbox.StringResolver
import invite.InviteViewModel
import viewstate.BaseViewActivity

class InviteActivity : BaseViewActivity() {
    override val layoutId = R.layout.activity_invite
    private val viewModel: InviteViewModel by viewModels()
    private val rootView: ViewGroup by lazy { findViewById(R.id.root) }
    /**
     * Set only when bindToComponent returns non-null, and every setup method below reads it, so it
     * must be assigned before they run.
     */
    private lateinit var binding: TalkProfileBinding

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // The view model is attached to the binding before any listener is wired, so the views can
        // read it from the first callback.
        bindToComponent<TalkProfileBinding>(rootView)?.let {
            it.setProfile(viewModel)
            binding = it
        }

        setupBackButton()
        setupInviteCodeInput()
        setupOwnerCodeActions()
        setupShareAction()
        observeViewModel()
    }

    private fun setupBackButton() {
        binding.headerView.setOnClick {
            onBackPressed()
        }
    }

    private fun setupInviteCodeInput() {
        binding.infoView.apply {
            // The dialog's submit callback takes no argument, so the view model submits from its
            // own stored code rather than from this lambda's value.
            setOnQueryChange { code ->
                showInviteCodeDialog(code, viewModel::onInviteCodeSubmit)
            }

            // On IME done, the code comes from viewModel.inviteCode rather than the field text.
            // Returning true consumes the action, and other actions return false and fall through.
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        showInviteCodeDialog(viewModel.inviteCode.value, viewModel::onInviteCodeSubmit)
                        true
                    }

                    else -> false
                }
            }
        }
    }

    private fun observeViewModel() {
        // Both task states are run the same way under a fresh progress dialog. Any other state is
        // ignored.
        viewModel.state.observe(this) { state ->
            when (state) {
                is InviteState.CommonSubmitTask -> {
                    CoroutineProgressDialog(this).executeTask(
                        state.task,
                        state.onSuccess,
                        state.onFailure
                    )
                }

                is InviteState.InviteInfoGetTask -> {
                    CoroutineProgressDialog(this).executeTask(
                        state.task,
                        state.onSuccess,
                        state.onFailure
                    )
                }

                else -> Unit
            }
        }

        // Only a true value opens the dialog, and confirming it reloads invite info.
        viewModel.isLoading.observe(this) { shouldReview ->
            if (shouldReview) showCoinReceivedDialog(viewModel::reloadInviteInfo)
        }
    }

    private fun setupOwnerCodeActions() {
        binding.scheduleView.apply {
            setClickListener { ownerCode ->
                onOwnerCodeCopy(ownerCode)
            }

            // The callback's argument is ignored, so any click opens the review prompt.
            setViewListener { _ ->
                showReviewDialog(::onAppReview)
            }
        }
    }

    private fun setupShareAction() {
        binding.footerView.setOnShareClick { ownerCode ->
            onShareSubmit(ownerCode)
        }
    }

    private fun showReviewDialog(onConfirm: () -> Unit) {
        ReviewDialog.show(
            context = this,
            title = -1,
            messageRes = R.string.friendsinvitationpopup_desc_gotoreview,
            onConfirm = onConfirm
        )
    }

    private fun showInviteCodeDialog(code: String?, onSubmit: () -> Unit) {
        // Null, empty or whitespace-only codes show no dialog.
        if (code.isNullOrBlank()) return

        // Only the positive button has an action, which is the submit callback.
        DialogBuilder.Builder()
            .setItemName(code)
            .setDescription(R.string.friendsinvitationpopup_desc_sendthiscode)
            .setPositiveAction(onSubmit)
            .setPositiveText(R.string.common_desc_yes)
            .setNegativeText(R.string.common_desc_no)
            .show(this)
    }

    private fun showCoinReceivedDialog(onConfirm: () -> Unit) {
        DialogBuilder.Builder()
            .setDescription(R.string.friendsinvitationpopup_desc_recievedcoin)
            .setPositiveText(R.string.friendsinvitationpopup_button_confirm)
            .setPositiveAction(onConfirm)
            .show(this)
    }

    private fun onAppReview() {
        startActivity(
            Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("market://details?id=$packageName")
            )
        )
    }

    private fun onOwnerCodeCopy(ownerCode: String?) {
        // A null owner code is a no-op, so nothing is copied and no toast is shown.
        ownerCode ?: return

        val clip = ClipData.newPlainText("onOwnerCodeCopy", ownerCode)
        ClipboardHelper.clipboardManager().setPrimaryClip(clip)

        StringResolver.showToast(R.string.friendsinvitation_toast_copied)
    }

    private fun onShareSubmit(ownerCode: String?) {
        ownerCode ?: return

        // The owner code and the share URL resource are passed as the two format arguments of the
        // share template.
        val text = StringResolver.formatString(
            R.string.friendsinvitationshare_tag_code,
            ownerCode,
            StringResolver.getString(R.string.invite_owner_code_share_url)
        )

        val intent = ShareCompat.IntentBuilder.from(this)
            .setType("text/plain")
            .setText(text)
            .createChooserIntent()

        // The chooser is started only when some activity can handle it.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Private, so start is the only way other code opens this screen.
         */
        private fun createIntent(context: Context): Intent = Intent(context, InviteActivity::class.java)

        fun start(context: Context) = context.startActivity(createIntent(context))
    }
}
