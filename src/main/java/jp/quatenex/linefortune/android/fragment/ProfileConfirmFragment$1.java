/*
 * Handles the birth-time choice list. The first entry writes a fixed time straight into the
 * birth-time row and turns it white, and any other entry opens the fragment's time picker.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.DialogInterface;
import android.graphics.Color;

class ProfileConfirmFragment$1 implements DialogInterface.OnClickListener {

	final ProfileConfirmFragment profileFragment;

	ProfileConfirmFragment$1(ProfileConfirmFragment profileConfirmfragment) {
		profileFragment = profileConfirmfragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == 0) {
			profileFragment.mMemberBirthtimeText.setText("12時00分");
			profileFragment.mMemberBirthtimeText.setTextColor(Color.WHITE);
		} else {
			profileFragment.showBirthtimePicker();
		}
	}
}
