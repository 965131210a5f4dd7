/*
 * Shows a review's rating unless it is exactly 0, so null counts as shown.
 */
@file:JvmName("AbstractReviewKt")
package jp.quatenex.linefortune.android.model.remote

val AbstractReview.ratingVisible
  get() = rating.let { it == null || it != 0 }
