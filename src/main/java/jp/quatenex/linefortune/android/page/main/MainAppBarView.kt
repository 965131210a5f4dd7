/*
 * Builds an app bar from an inflated widget_appbar layout whose ShareHandler holds the bar's
 * observable state. initView runs from the constructor: it creates the handler, feeds it scroll
 * offset changes and removes elevation with a state animator. Callers then use bindTabType, which
 * stores the tab type before subscribing to badge events and the handler's expanded state.
 */
package jp.quatenex.linefortune.android.page.main

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.LifecycleOwner

import com.google.android.material.appbar.AppBarLayout

import app.databinding.ShareBinding
import app.event.EventCategory
import app.event.GalvoNorBadgeUpdateEvent
import app.event.MissionBadgeUpdateEvent
import app.ui.dimen.inflateForParent

import eventbus.observeEventType

import jp.quatenex.linefortune.android.R

import welreno.MissionType2
import welreno.ShareHandler

class MainAppBarView : AppBarLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Assigned in initView during construction, before any public method can run.
     */
    lateinit var binding: ShareBinding

    /**
     * App Bar View Type
     */
    private fun setAppBarType(mainTab: MissionType2) {
        // With no handler or no tabType, nothing is assigned.
        binding.handler?.tabType?.value = mainTab
    }

    /**
     * App Bar View - GalvoNor, MissionBadgeEnabled
     */
    private fun setLifecycleOwner(lifecyclerOwner: LifecycleOwner) {
        // The subscriptions below all need the handler; binding.lifecycleOwner is set either way.
        val handler = binding.handler
        if (handler != null) {
            // lifecycle
            with(handler) { lifecyclerOwner.lifecycle.addObserver(this) }
            // Event: 미션하기 Enanbled
            lifecyclerOwner.observeEventType(
                EventCategory.MISSION_BADGE_UPDATE, MissionBadgeUpdateEvent::class.java,
            ) { event ->
                event.value?.let { badge ->
                    handler.run {
                        missionEnabled.value = badge.enabled
                        // The talk-fortune tab shows the talk balloon text and every other tab the
                        // common text, judged by tabType when each event arrives.
                        balloonText.value = if (tabType.value == MissionType2.TALK_FORTUNE) {
                            badge.talkTextBalloon
                        } else {
                            badge.commonTextBalloon
                        }
                    }
                }
            }
            // Event: LAN Notice Enabled
            lifecyclerOwner.observeEventType(
                EventCategory.LAN_NOTICE_BADGE_UPDATE, GalvoNorBadgeUpdateEvent::class.java,
            ) { event ->
                event.value?.let { enabled -> handler.galvoNorEnabled.value = enabled }
            }
            // Whenever expanded becomes true, the bar collapses itself.
            handler.expanded.observe(lifecyclerOwner) { expanded ->
                if (expanded) setExpanded(false)
            }
        }
        // UI Binding
        binding.lifecycleOwner =lifecyclerOwner
    }

    /**
     * Each call registers the lifecycle observer and event subscriptions again.
     */
    fun bindTabType(lifecyclerOwner: LifecycleOwner, mainTab: MissionType2) {
        setAppBarType(mainTab)
        setLifecycleOwner(lifecyclerOwner)
    }

    fun initView() {
        // Inflated without attaching; the root is added explicitly once the handler is set.
        this.binding = inflateForParent<ShareBinding>(this, R.layout.widget_appbar, false)

        val handler = ShareHandler()
        addOnOffsetChangedListener(handler.scrollBehavior)
        this.binding.handler = handler
        this.addView(binding.root)

        // One state with an empty state set matches every state and animates elevation to 0, so
        // the bar casts no shadow.
        this.stateListAnimator  = StateListAnimator().apply {
            addState(
                IntArray(0), ObjectAnimator.ofFloat(
                this@MainAppBarView, "elevation", 0f,
            )
            )
        }
    }
}
