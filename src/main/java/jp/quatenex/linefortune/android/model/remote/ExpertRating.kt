/*
 * Derives display values from an optional average rating and a review count: the rating is
 * formatted to one decimal, rounding up, and that text is snapped to a half step for a rating bar.
 */
package jp.quatenex.linefortune.android.model.remote

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Information about review and its grades.
 */
interface ExpertRating {

  val rating: Double?

  val ratingText: String?
    get() = rating?.let { toRatingText(it) }

  val ratingBarScore: Float
    get() = ratingText?.let { toRatingScore(it) }?.toFloat() ?: 0F

  val hasRating: Boolean
    get() = rating != null

  val reviewCount: Int

  val hasReview: Boolean
    get() = reviewCount > 0

  companion object {

    fun toRatingScore(ratingText: String): Double =
        toRatingScore(ratingText.toDouble())

    /**
     * Values below 0.3, values above 5.0 and values in the gaps between ranges, such as 0.75, fall
     * to 0.0.
     */
    fun toRatingScore(rating: Double): Double = when (rating) {
      in 0.3..0.7 -> 0.5
      in 0.8..1.2 -> 1.0
      in 1.3..1.7 -> 1.5
      in 1.8..2.2 -> 2.0
      in 2.3..2.7 -> 2.5
      in 2.8..3.2 -> 3.0
      in 3.3..3.7 -> 3.5
      in 3.8..4.2 -> 4.0
      in 4.3..4.7 -> 4.5
      in 4.8..5.0 -> 5.0
      else -> 0.0
    }

    private val ratingTextFormat: DecimalFormat = DecimalFormat("0.0",
        DecimalFormatSymbols(Locale.JAPAN)).apply {
      roundingMode = RoundingMode.CEILING
    }

    fun toRatingText(rating: Double): String = ratingTextFormat.format(rating)

  }
}
