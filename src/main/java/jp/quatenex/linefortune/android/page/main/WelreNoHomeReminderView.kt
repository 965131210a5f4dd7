package jp.quatenex.linefortune.android.page.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import binding.BindingInflater
import bus.BusEvent
import bus.EventType
import com.navercorp.clova.ecd.toolbox.control.event.EventObserver
import databinding.WidgetTalkFortuneHomeReminderBinding
import extension.ViewVisibility
import handler.MainScreenHandler
import java.util.concurrent.atomic.AtomicBoolean
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.badge.TalkBadge
import jp.quatenex.linefortune.android.model.remote.badge.visible

/**
 * The lifecycle that EventObserver receives advances only through events forwarded from the owner
 * this view observes.
 */
class WelreNoHomeReminderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner, LifecycleObserver {

    private lateinit var binding: WidgetTalkFortuneHomeReminderBinding
    // Set once the user closes the reminder so later badge updates keep it hidden.
    private val dismissed = AtomicBoolean(false)
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * The binding is inflated and attached before any badge update can use it.
     */
    init {
        binding = BindingInflater.inflate(this, R.layout.widget_talk_fortune_home_reminder, true).apply {
            setOnClose(::onClose)
        }

        // The reminder starts hidden until a badge update says it should show.
        ViewVisibility.setVisible(binding.root, false)

        EventObserver.observe(
            this,
            EventType.TALK_BADGE_UPDATE,
            BusEvent::class.java
        ) {
            // The event data must be a non-null TalkBadge, or the !! or the cast throws.
            updateBadge(it.data!! as TalkBadge)
        }
    }

    /**
     * Forwarded lifecycle events move this registry to mirror the observed owner.
     */
    override fun getLifecycle() = lifecycleRegistry

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateEvent(owner: LifecycleOwner, event: Lifecycle.Event) =
        lifecycleRegistry.handleLifecycleEvent(event)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Once the reminder is dismissed, later attaches no longer notify MainScreenHandler.
        if (dismissed.get()) return
        MainScreenHandler.onReminderAttached()
    }

    private fun onClose() {
        // Dismissal lasts for the life of this view instance, because nothing resets the flag.
        ViewVisibility.setVisible(binding.root, false)
        dismissed.set(true)
    }

    /**
     * The badge is always bound, even when the view stays hidden. It shows only when the badge is
     * visible and the reminder has not been dismissed; after a close, every update keeps it
     * hidden.
     */
    private fun updateBadge(badge: TalkBadge) {
        binding.setBadge(badge)
        ViewVisibility.setVisible(binding.root, badge.visible && !dismissed.get())
    }
}
