/*
 * Builds an error panel from include_error with two sections, a normal error and a maintenance
 * notice, and fills one of them from an exception while hiding the other. Each instance stores
 * itself in its root view's tag, so getOrCreate reuses it when that root comes back as the
 * container. A reused panel keeps the retry listeners wired for its first errorInfo.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.bo.ExceptionMapper
import app.error3.AppBarState
import app.error3.OwnerInfo as ErrorType
import app.ext.isBlankText
import util.ViewUtils
import jp.quatenex.linefortune.android.R

class ErrorView(context: Context, errorInfo: Any?) {

    val rootView: View = LayoutInflater.from(context).inflate(R.layout.include_error, null) as View

    // normal error
    private val normalContainer: ViewGroup = rootView.requireViewById<ViewGroup>(R.id.ll_error_normal)
    private val iconView: ImageView = rootView.requireViewById<ImageView>(R.id.iv_error_icon)
    private val messageText: TextView = rootView.requireViewById<TextView>(R.id.tv_error_msg)
    private val reloadButton: TextView = rootView.requireViewById<TextView>(R.id.tv_error_reload)
    /**
     * Kept before any change so that, on a reused panel, a later error can restore the layout's
     * label after MISSION_REWARD_NOT_AVAILABLE replaced it.
     */
    private val defaultReloadText: CharSequence = reloadButton.text

    // maintenance
    private val maintenanceContainer: ViewGroup = rootView.requireViewById<ViewGroup>(R.id.ll_maintenance)
    private val maintenanceText: TextView = rootView.requireViewById<TextView>(R.id.tv_maintenance_msg)
    private val maintenanceReloadButton: TextView = rootView.requireViewById<TextView>(R.id.tv_maintenance_reload)

    companion object {
        // A null view, or one without an ErrorView tag, yields a new instance; errorInfo is
        // ignored when an existing instance is found.
        fun getOrCreate(view: View?, context: Context, errorInfo: Any?): ErrorView {
            return (view?.tag as? ErrorView) ?: ErrorView(context, errorInfo)
        }
    }

    init {
        rootView.tag = this
        // Retry wiring happens only for an AppBarState; for any other errorInfo, including null,
        // neither button gets a listener here.
        if (errorInfo is AppBarState) {
            reloadButton.setOnClickListener {
                errorInfo.onRetry()
            }
            maintenanceReloadButton.setOnClickListener {
                errorInfo.onRetry()
            }
        }
    }

    fun showError(e: Exception) {
        val error = ExceptionMapper.toError(e)
        when (error.type) {
            ErrorType.MAINTENANCE -> {
                // A blank extra hides the message line but still shows the maintenance section.
                if (error.extra.isBlankText()) {
                    maintenanceText.hide()
                } else {
                    maintenanceText.text = error.extra
                    maintenanceText.show()
                }
                normalContainer.hide()
                maintenanceContainer.show()
            }

            else -> {
                iconView.setImageResource(error.iconResId)
                messageText.setText(error.messageResId)
                // The reload button is shown only for temporary errors, yet its label below is set
                // either way.
                reloadButton.setVisible(error.isTemporary)
                when (error.type) {
                    ErrorType.MISSION_REWARD_NOT_AVAILABLE -> {
                        // This error type labels the button as a plain reload button.
                        reloadButton.setText(R.string.error_button_reload)
                    }

                    else -> {
                        // Other types use the layout's original label.
                        reloadButton.text = defaultReloadText
                    }
                }
                maintenanceContainer.hide()
                normalContainer.show()
            }
        }
    }
}

/**
 * File-private shorthands that route visibility changes through ViewUtils.
 */
private fun View.hide() = ViewUtils.hide(this)
private fun View.show() = ViewUtils.show(this)
private fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)
