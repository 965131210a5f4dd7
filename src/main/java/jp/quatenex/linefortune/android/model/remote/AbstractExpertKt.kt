/*
 * Sizes ranking text by digit count: rank 5 gives 20 and 150 gives 14, while null gives 0.
 */
@file:JvmName("AbstractExpertKt")
package jp.quatenex.linefortune.android.model.remote

val AbstractExpert.rankingTextSize
  get() = ranking?.let {
    when (it) {
      in 0..9 -> 20
      in 10..99 -> 18
      in 100..999 -> 14
      else -> 0
    }
  } ?: 0
