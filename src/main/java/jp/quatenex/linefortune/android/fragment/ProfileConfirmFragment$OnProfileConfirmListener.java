/*
 * Callback with a single no-argument method, signalling that a profile has been confirmed.
 */
package jp.quatenex.linefortune.android.fragment;

public interface ProfileConfirmFragment$OnProfileConfirmListener {
	void onProfileConfirmed();
}
