/*
 * Handles the prefecture list by writing the chosen label into the prefecture row and turning it
 * white. Entry 0 writes a fixed literal instead of prefChoices[0], so that label can differ from
 * the list item.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.DialogInterface;
import android.graphics.Color;

class ProfileConfirmFragment$2 implements DialogInterface.OnClickListener {

	final ProfileConfirmFragment profileFragment;
	final String[] prefChoices;

	ProfileConfirmFragment$2(ProfileConfirmFragment profileConfirmfragment, String[] prefChoices) {
		profileFragment = profileConfirmfragment;
		this.prefChoices = prefChoices;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == 0) {
			profileFragment.mMemberFromPrefText.setText("その他");
		} else {
			profileFragment.mMemberFromPrefText.setText(prefChoices[which]);
		}
		profileFragment.mMemberFromPrefText.setTextColor(Color.WHITE);
	}
}
