/*
 * Shows a progress dialog while a suspend task runs on the IO dispatcher in the dialog's own
 * coroutine scope. When the task ends, the dialog is dismissed and the outcome goes to onSuccess
 * or onError. Cancelling the dialog also cancels that scope and any running task.
 */
package app.widget

import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import app.bo.ExceptionMapper
import app.util2.runOnMain
import app.ext.dismissSafely
import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * コルーチンをかんたんに利用するためのラッパークラス。
 *
 * @param cancelable キャンセルできるかどうかのフラグ
 */
class CoroutineProgressDialog(
    context: Context,
    themeResId: Int,
    private val cancelable: Boolean
) : ProgressDialog(context, themeResId) {

    constructor(context: Context, cancelable: Boolean = false) : this(
        context,
        R.style.ProgressDialog,
        cancelable
    )

    companion object {

        // Callbacks are invoked on the IO dispatcher, so this default handler wraps the toast in
        // runOnMain.
        val ERROR_TASK_TOAST: suspend (Exception) -> Unit = {
            runOnMain {
                StringResolver.showToast(ExceptionMapper.toError(it).getMessageText())
            }
        }
    }

    /**
     * CoroutineScope adds a Job when the context has none, which is what lets cancel() stop
     * launched tasks.
     */
    private val scope = CoroutineScope(EmptyCoroutineContext)

    /**
     * @param task 実行するタスク
     * @param onSuccess 成功時に実行されるタスク
     * @param onError 失敗時に実行されるタスク
     */
    fun <T> executeTask(
        task: suspend () -> T,
        onSuccess: (suspend (T) -> Unit)? = null,
        onError: (suspend (Exception) -> Unit)? = ERROR_TASK_TOAST,
    ) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(false)
        show()

        scope.launch(Dispatchers.IO) {
            // CancellationException is rethrown so that a cancel ends the coroutine without
            // reaching onError.
            val (value, exception) = try {
                task() to null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null to e
            }

            dismissSafely()
            // A task that returns null without throwing invokes neither callback.
            when {
                value != null -> onSuccess?.invoke(value)
                exception != null -> onError?.invoke(exception)
            }
        }
    }

    /**
     * @param task 実行するタスク
     */
    fun execute(task: suspend () -> Unit) {
        // Unit is non-null, so onSuccess would be reached, but it is null here; failures still use
        // the default toast.
        executeTask(task = task, onSuccess = null)
    }

    override fun cancel() {
        super.cancel()
        scope.cancel("user requested cancel.")
    }

    override fun show() {
        // Exceptions from showing the window are logged instead of thrown, so the task is still
        // launched afterwards.
        try {
            super.show()
        } catch (e: Exception) {
            Log.e("CoroutineProgressDialog", e.message, e)
        }
    }
}
