/*
 * Picks a ranking text size: 20 for 0–9, 18 for 10–99, 14 for 100–999, and 0 for null, negative
 * values or 1000 and above.
 */
@file:JvmName("AuthenticFortuneItemKt")

package jp.quatenex.linefortune.android.model.remote.authentic

/**
 * ランキング番号は数字によって文字の大きさが異なる
 */
fun AuthenticFortuneItem.getRankingTextSize(): Int {
    return ranking.let {
        if (it == null) {
            0
        } else if (it in 0..9) {
            20
        } else if (it in 10..99) {
            18
        } else if (it in 100..999) {
            14
        } else {
            0
        }
    }
}
