package app.animation

/**
 * Options a card view holder is built with and hands to its binding: where a selection came from
 * (for tracking) and how the card is shown.
 */
sealed class FortuneModels {

    /** An authentic fortune item row. A preview row is limited: tapping it opens no detail. */
    data class AuthenticItemOption(
        val singleExpert: Boolean = false,
        val transparentEvent: Boolean = false,
        val isByCurrentPage: Boolean = false,
        val newPage: SelectSource? = null,
        val previewType: Boolean = false,
        val rankingOffset: Int = 0,
        val isSelected: Boolean = false,
    ) : FortuneModels() {
        val source: SelectSource? get() = newPage
        fun isLimited(): Boolean = previewType
    }

    /** An authentic expert card; mode is the list the selection is tracked for. */
    data class ExpertHandler(
        val showRanking: Boolean = false,
        val transparentEvent: Boolean = false,
        val newPage: ListMode? = null,
        val isCard: Boolean = false,
        val isEnabled: Boolean = true,
    ) : FortuneModels() {
        val mode: ListMode? get() = newPage
    }

    /** A talk expert card; section is the home section the selection is tracked for. */
    data class TalkExpertPresenter(
        val showRanking: Boolean = false,
        val orderType: HomeSection? = null,
    ) : FortuneModels() {
        val section: HomeSection? get() = orderType
    }

    /** A share card; type is what is shared. */
    data class ShareOption(private val kind: app.cards.ResultShareViewHolder.ResultShareType) : FortuneModels() {
        fun type() = kind
    }
}
