package app.cards

import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailYoutubeSection
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

// Loads the section's video from the start once the player calls back.
internal class YouTubeSectionPlayerListener(
    private val item: ExpertDetailYoutubeSection
) : AbstractYouTubePlayerListener() {

    /**
     * item is fixed at construction, so each bound section needs its own listener.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(item.youtubeUrl, 0f)
    }
}
