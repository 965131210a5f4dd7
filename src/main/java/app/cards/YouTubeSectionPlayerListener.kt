package app.cards

import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailYoutubeSection
import th.f_2
import ui.events.a_2

// Loads the section's video from the start once the player calls back.
internal class YouTubeSectionPlayerListener(
    private val item: ExpertDetailYoutubeSection
) : a_2() {

    /**
     * item is fixed at construction, so each bound section needs its own listener.
     */
    override fun d(youTubePlayer: f_2) {
        youTubePlayer.b(item.youtubeUrl, 0f)
    }
}
