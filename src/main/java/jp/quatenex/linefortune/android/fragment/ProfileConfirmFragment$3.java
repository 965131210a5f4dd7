/*
 * Generic list listener that copies the tapped entry into targetView and turns it white. The value
 * of which indexes choices directly, so the dialog must be built from the same array.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

class ProfileConfirmFragment$3 implements DialogInterface.OnClickListener {

	final ProfileConfirmFragment profileFragment;
	final TextView targetView;
	final String[] choices;

	ProfileConfirmFragment$3(ProfileConfirmFragment profileConfirmfragment, TextView targetView, String[] choices) {
		profileFragment = profileConfirmfragment;
		this.targetView = targetView;
		this.choices = choices;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		targetView.setText(choices[which]);
		targetView.setTextColor(Color.WHITE);
	}
}
