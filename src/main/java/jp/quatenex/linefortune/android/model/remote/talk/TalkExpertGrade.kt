package jp.quatenex.linefortune.android.model.remote.talk

import enumutil.EnumFinder
import jp.quatenex.linefortune.android.R

/**
 * 전문가 등급
 */
enum class TalkExpertGrade(val nameResId: Int = 0, val iconResId: Int) {
    /**
     * 등급 미 결정자 처리를 위한 타입.
     */
    UNKNOWN(iconResId = R.drawable.ic_icon_basic_20),

    /**
     * 일반 등급
     */
    BASIC(R.string.history_payment_grade_basic, R.drawable.ic_icon_basic_20),

    /**
     * 골드 등급
     */
    GOLD(R.string.history_payment_grade_gold, R.drawable.ic_icon_gold_20),

    /**
     * 다이아몬드 등급
     */
    DIAMOND(R.string.history_payment_grade_diamond, R.drawable.ic_icon_diamond_20),

    /**
     * 플레티넘 등급
     */
    PLATINUM(R.string.history_payment_grade_platinum, R.drawable.ic_icon_platinum_20),

    /**
     * 블랙 등급
     */
    BLACK(R.string.history_payment_grade_black, R.drawable.ic_icon_black_20);

    /**
     * Matching by name follows EnumFinder; UNKNOWN has no name string, so nameResId falls back to
     * 0.
     */
    companion object {
        /**
         * The lookup goes by the enum constant name, so renaming a constant changes which server
         * value it matches.
         */
        fun find(name: String) = EnumFinder.find(TalkExpertGrade::class.java, name)
    }

}
