/*
 * The two kinds of forum list, attention and latest, with no extra data.
 */
package jp.quatenex.linefortune.android.constants;

public enum ForumListType {
    ATTENTION,
    LATEST;
}
