/*
 * Lifecycle states whose declared order is what ordinal() and compareTo follow.
 */
package jp.quatenex.linefortune.android.model.constants;

public enum ProgressState {
    creating, created, preparation, in_progress, done, cancel, deleted;
}
