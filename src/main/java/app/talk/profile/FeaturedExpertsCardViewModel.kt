/*
 * Keeps a featured-experts card in a ViewModel, starting from a default-constructed card.
 */
package app.talk.profile

import androidx.lifecycle.ViewModel
import jp.quatenex.linefortune.android.model.card.talk.TalkFeaturedExpertsCard

class FeaturedExpertsCardViewModel : ViewModel() {
    var featuredExpertsCard = TalkFeaturedExpertsCard()
}
