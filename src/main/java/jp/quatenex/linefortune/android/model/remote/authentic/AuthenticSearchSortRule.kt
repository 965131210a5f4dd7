package jp.quatenex.linefortune.android.model.remote.authentic

/**
 * A rule to sort authentic items
 */
enum class AuthenticSearchSortRule {
    // 特に指定しない
    RECOMMENDATION,
    // 購入数順
    PURCHASED_COUNT,
    // 登録順
    LATEST,
}
