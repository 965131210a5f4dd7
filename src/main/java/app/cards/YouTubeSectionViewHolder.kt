/*
 * The view holder is its own LifecycleOwner, and the YouTube player view observes that lifecycle.
 * On each bind it registers a YouTubeSectionPlayerListener, which cues the section's video at
 * position 0 once the player reports ready.
 */
package app.cards

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.databinding.VideoPlayerBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailYoutubeSection

class YouTubeSectionViewHolder(parent: ViewGroup)
    : BaseViewHolder<ExpertDetailYoutubeSection, VideoPlayerBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_profile_section_youtube_item)
), LifecycleOwner {

    /**
     * The registry starts at INITIALIZED and is exposed to observers, such as the player view,
     * through lifecycle.
     */
    private val lifecycleRegistry = LifecycleRegistry(this).apply {
        currentState = Lifecycle.State.INITIALIZED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Remembers the last registered listener so the next bind can remove it; it is null before the
     * first bind.
     */
    private var playerListener: YouTubeSectionPlayerListener? = null

    override fun onBind() {
        val item = item
        val binding = binding
        binding.youTubePlayerView.also { view ->
            lifecycle.addObserver(view)
            // Each bind creates a new listener for the current item and replaces the one from the
            // previous bind.
            playerListener?.let { view.removeYouTubePlayerListener(it) }
            val listener = YouTubeSectionPlayerListener(item)
            playerListener = listener
            view.addYouTubePlayerListener(listener)
        }
    }
}
