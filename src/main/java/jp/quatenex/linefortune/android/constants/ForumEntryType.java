/*
 * Forum visibility with two values; the predicates compare by identity, so each value is exactly
 * one of public or private.
 */
package jp.quatenex.linefortune.android.constants;

/**
 * 公開・非公開フォーラムの種別を表す enum クラス。
 */
public enum ForumEntryType {
    // 公開フォーラム
    PUBLIC,
    // 非公開
    PRIVATE;

    /**
     * 公開フォーラムかどうかを判定する
     *
     * @return 公開フォーラムかどうか
     */
    public final boolean isPublic() {
        return this == PUBLIC;
    }

    /**
     * 非公開かどうかを判定する
     *
     * @return 非公開かどうか
     */
    public final boolean isPrivate() {
        return this == PRIVATE;
    }

    /** A public entry has no private-message header above it, so its profile screen hides the top border. */
    public final boolean hidesTopBorder() {
        return isPublic();
    }

    /** Only a private (teller) entry picks a divination method, so a public one hides its label. */
    public final boolean hidesMethodLabel() {
        return isPublic();
    }
}
