package startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer

/**
 * Runs the androidx startup initializers the app relies on at start (the process lifecycle that
 * LineFortuneApp observes). Each runs once, also when the manifest's startup provider ran it.
 */
object AppInitializer {
    fun initialize(context: Context) {
        androidx.startup.AppInitializer.getInstance(context)
            .initializeComponent(ProcessLifecycleInitializer::class.java)
    }
}
