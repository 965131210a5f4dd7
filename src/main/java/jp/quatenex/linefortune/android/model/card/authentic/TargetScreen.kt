package jp.quatenex.linefortune.android.model.card.authentic

/**
 * Sealed, so a when over the screens needs no else branch; each subclass overrides categoryId.
 */
sealed class TargetScreen(open val categoryId: Long) {
    data class ZenbeviaDetail(
        override val categoryId: Long
    ) : TargetScreen(categoryId)

    data class ZenbeviaResult(
        override val categoryId: Long
    ) : TargetScreen(categoryId)
}
