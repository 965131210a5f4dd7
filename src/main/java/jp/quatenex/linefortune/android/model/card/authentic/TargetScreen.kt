package jp.quatenex.linefortune.android.model.card.authentic

import java.io.Serializable

/**
 * Sealed, so a when over the screens needs no else branch; each subclass overrides categoryId.
 * Serializable, so the consultation sheet keeps it in its arguments.
 */
sealed class TargetScreen(open val categoryId: Long) : Serializable {
    data class ZenbeviaDetail(
        override val categoryId: Long
    ) : TargetScreen(categoryId)

    data class ZenbeviaResult(
        override val categoryId: Long
    ) : TargetScreen(categoryId)
}
