package app.ext

import android.app.Application
import android.content.Context
import android.content.Intent

/**
 * Simple call extension to add 'NEW TASK' flag to intent when context is Application.
 */
fun Intent.addNewTaskFlagIfApplication(context: Context) : Intent {
    // Activity contexts keep the intent unchanged so it opens in the current task.
    if (context is Application) {
        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return this
}
