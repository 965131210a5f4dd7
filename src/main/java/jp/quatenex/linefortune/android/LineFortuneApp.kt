/*
 * Sets up the application process when it starts. onCreate configures AppSetup, runs
 * AppInitializer and BillingBO on the main thread, and registers PopupDialogTrigger for activity
 * callbacks. It then launches two independent coroutines on GlobalScope and attaches a
 * process-wide visibility observer. The coroutines run at the same time as each other and as the
 * rest of onCreate, so later code cannot assume that remote config, loggers, analytics or push
 * registration are ready.
 */
package jp.quatenex.linefortune.android

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.bo.BillingBO
import app.bo.LanBO
import app.bo.LoginBO
import app.bo.PushBo
import app.bootstrap.AppSetup
import app.cards.CardViewHolderFactory
import app.core.RemoteConfig
import app.zenledor.FiamManager
import app.analytics.EventSender
import analytics.Analytics
import kotlinx.coroutines.GlobalScope as BackgroundScope
import kotlinx.coroutines.launch as launchScope
import eventbus.EventBus
import app.analytics.events.PauseEvent
import app.analytics.events.ResumeEvent
import logging.Logger
import logtree.LogTree
import logtree.LogTreeFactory
import popup.PopupDialogTrigger
import startup.AppInitializer
import app.widget.WidgetBuilder

class LineFortuneApp : Application() {

    /**
     * Set in the constructor, so coroutine debug mode and stack-trace recovery are in place before
     * onCreate launches any coroutine.
     */
    init {
        System.setProperty("kotlinx.coroutines.debug", "on")
        System.setProperty("kotlinx.coroutines.stacktrace.recovery", "true")
    }

    override fun onCreate() {
        super.onCreate()

        // initialize UserPrefs
        AppSetup.withApp(this, false)
        AppSetup.withName("UserPrefs")
        AppSetup.withOffice(EventBus())
        AppSetup.withFactory(CardViewHolderFactory)
        AppSetup.withBuilder(WidgetBuilder())

        AppInitializer.initialize(this)

        BillingBO.init(this)

        registerActivityLifecycleCallbacks(PopupDialogTrigger)

        // These two run as separate coroutines, so login refresh and push registration may happen
        // before the remote config fetch completes.
        initOnBackground(this)
        runOnceBackgroundTasks()
        registerLifecycleObserver()
    }

    private fun initOnBackground(app: LineFortuneApp) {
        // Steps run in order within this coroutine, and nothing catches here, so an exception in
        // one step skips every later step.
        BackgroundScope.launchScope {
            RemoteConfig.fetchRemoteConfig()
            plantLoggers(app)

            LanBO.configureLanSdk(app)
            Analytics.initialize(app)

            FiamManager.init(app)
        }
    }

    private fun runOnceBackgroundTasks() {
        BackgroundScope.launchScope {
            try {
                LoginBO.refreshIfNeeded()
                PushBo.registerPush()
            } catch (exception: Exception) {
                Logger.error(exception)
            }
        }
    }

    private fun registerLifecycleObserver() {
        val lifecycleRegistry = ProcessLifecycleOwner.get().lifecycle
        lifecycleRegistry.addObserver(AppVisibilityObserver())
    }

    /**
     * ProcessLifecycleOwner reports start and stop for the app as a whole, so these events track
     * app visibility, not single activities.
     */
    class AppVisibilityObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            EventSender.logEvent(ResumeEvent.Builder().build())
        }

        override fun onStop(owner: LifecycleOwner) {
            EventSender.logEvent(PauseEvent.Builder().build())
        }
    }

    /**
     * Wraps each tree from the factory and plants it in Logger; called only after the remote
     * config fetch.
     */
    private fun plantLoggers(context: Context) {
        for (tree in LogTreeFactory(context).trees()) {
            Logger.plant(
                ForwardingLogTree(
                    tree
                )
            )
        }
    }

    /**
     * Adapts a LogTree to Logger.Tree by passing all four arguments through unchanged.
     */
    class ForwardingLogTree(private val tree: LogTree) : Logger.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            tree.log(priority, tag, message, t)
        }
    }


}
