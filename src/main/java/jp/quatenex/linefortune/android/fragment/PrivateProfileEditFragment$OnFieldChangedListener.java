/*
 * Marker interface with no methods; the fragment and its handlers only test whether the activity
 * implements it.
 */
package jp.quatenex.linefortune.android.fragment;

public interface PrivateProfileEditFragment$OnFieldChangedListener {
    }
