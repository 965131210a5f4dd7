package jp.quatenex.linefortune.android.model.remote.authentic.profile

/**
 * Matched by AuthenticSelriRoTabInfo.type against the ids in its companion object.
 */
enum class AuthenticSelriRoTabType {
    POPULAR_TAB, // 人気ランキング
    FREE_TAB, // 無料占い
    CATEGORY_TAB; // カテゴリ
}
