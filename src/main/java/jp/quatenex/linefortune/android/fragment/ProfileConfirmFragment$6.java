/*
 * When the birth-date dialog closes, forces the activity's soft keyboard hidden. This matches the
 * picker's blocked focus, so no keyboard is left over the profile screen.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.DialogInterface;
import android.view.WindowManager;

class ProfileConfirmFragment$6 implements DialogInterface.OnDismissListener {

	final ProfileConfirmFragment profileFragment;

	ProfileConfirmFragment$6(ProfileConfirmFragment profileConfirmfragment) {
		profileFragment = profileConfirmfragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		profileFragment.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
}
