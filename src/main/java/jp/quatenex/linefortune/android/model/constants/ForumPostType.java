/*
 * Kinds of forum post; the constants are lowercase, so name() returns them exactly as written.
 */
package jp.quatenex.linefortune.android.model.constants;

public enum ForumPostType {
    consultation,
    advice, question, answer, comment, review
}
