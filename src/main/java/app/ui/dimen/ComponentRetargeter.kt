/*
 * Points a component, or a copy of an intent, at another activity class in the same package;
 * retargetIntent clears every flag and throws when the source has no component.
 */
package app.ui.dimen

import android.content.ComponentName
import android.content.Intent

object ComponentRetargeter {

    fun retarget(source: ComponentName, activity: Class<*>): ComponentName {
        return ComponentName(source.packageName, activity.name)
    }

    fun retargetIntent(source: Intent, activity: Class<*>): Intent {
        return Intent(source).apply {
            component = retarget(source.component!!, activity)
            flags = 0
        }
    }
}
