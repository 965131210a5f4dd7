/*
 * Hosts a nickname editor: it reads an initial nickname from the launching intent, stores it in
 * the view model, and wires the inflated binding to text-change, send and cancel actions. An
 * app-bar presenter is given a check that reports unsaved changes when the view model's nickname
 * differs from its live nickname value. Back presses go first to the presenter's back action and
 * fall back to the default handling only when the presenter, its actions or its back action is
 * null. onInitView must run before any back press, because the binding is lateinit and reading it
 * earlier throws.
 */
package jp.quatenex.linefortune.android.page.my.nickname

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import app.bo.ExceptionMapper
import app.databinding.ChatInputBinding
import app.error3.OwnerInfo
import app.nickname.NickNameViewModel
import app.profile.ui.AppBarHeaderItem
import app.profile.ui.AppBarInterface
import app.ui.dimen.inflateToComponent
import app.util2.ColorUtil
import app.util2.runOnDefault
import util.ViewUtils
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.R
import viewstate.BaseViewActivity

class NickNameActivity : BaseViewActivity() {

    private lateinit var binding: ChatInputBinding
    override val layoutId: Int = R.layout.activity_nickname
    private val viewModel: NickNameViewModel by viewModels()
    private val unsavedChangesCheck: AppBarInterface = object : AppBarInterface {
        override fun hasUnsavedChanges(): Boolean = viewModel.nickName != viewModel.nickNameData.value
    }

    companion object {
        private const val PARAM_NICK_NAME = "NickName"

        /**
         * A null nickname is put in the extra as null; onInitView then turns a missing value into
         * an empty string.
         */
        fun start(context: Context, nickName: String?) {
            context.startActivity(
                Intent(context, NickNameActivity::class.java)
                    .putExtra(PARAM_NICK_NAME, nickName),
            )
        }
    }

    override fun onBackPressed() {
        binding.presenter
            ?.actions
            ?.backAction
            ?.invoke(vRoot)
            ?: super.onBackPressed()
    }

    override fun onInitView() {
        binding = inflateToComponent(layoutId)
        binding.presenter = AppBarHeaderItem(unsavedChangesCheck)

        viewModel
            .also { it.nickName = intent?.getStringExtra(PARAM_NICK_NAME) ?: "" }
            .run { binding.setSendListener(this) }
        binding.initViews()
    }

    private fun ChatInputBinding.initViews() {
        setTextWatcher(object : TextWatcher {
            // After each edit, posts the value_empty toast unless it is already the current toast
            // value, so the same message is not posted again on every keystroke.
            override fun afterTextChanged(s: Editable) = run {
                if (viewModel.toastMessage.value != R.string.value_empty) {
                    viewModel.showToast(R.string.value_empty)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = run {}

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = run {}
        })
        setOnSendClick {
            // Clears the live nickname value to an empty string.
            viewModel.nickNameData.value = ""
        }

        // Hides the keyboard and runs saveNickName under a progress dialog.
        setOnCancelClick { view ->
            val dialog = CoroutineProgressDialog(view.context)
            ViewUtils.hideKeyboard(view)
            dialog.executeTask(
                task = { viewModel.saveNickName() },
                onError = { exception ->
                    runOnDefault {
                        val errorData = ExceptionMapper.toError(exception)

                        // Forbidden-word and emoji nickname errors go through the view model's
                        // toast using the error type's message; every other error is shown via
                        // ColorUtil with the mapped error's own message.
                        when (errorData.type) {
                            OwnerInfo.FORBIDDEN_WORD_NICKNAME,
                            OwnerInfo.EMOJI_NICKNAME,
                            -> viewModel.showToast(errorData.type.messageResId)

                            else -> ColorUtil.showToast(errorData.messageResId)
                        }
                    }
                },
            )
        }

        // Sets a second watcher with the same logic as the first.
        setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = run {
                if (viewModel.toastMessage.value != R.string.value_empty) {
                    viewModel.showToast(R.string.value_empty)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        })
    }
}
