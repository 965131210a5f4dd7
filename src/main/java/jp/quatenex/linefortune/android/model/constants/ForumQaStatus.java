/*
 * Answer state of a forum question; lowercase constant names are what name() returns.
 */
package jp.quatenex.linefortune.android.model.constants;

public enum ForumQaStatus {
    unanswered, answered
}
