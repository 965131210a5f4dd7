/*
 * Hosts the target-profile selection flow in the activity's content area, starting with
 * SelectTargetFragment, which is given LFTargetMemberParam's parameter names. Back handling closes
 * the activity when only that first fragment remains, instead of popping it and leaving an empty
 * screen.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.fragment.SelectTargetFragment;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;

public class TargetProfileManageActivity extends TitleBarActivity {
	@Override
	public void reloadContent() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		findViewById(android.R.id.content).setBackgroundResource(2131361867);

		// On recreation the fragment manager restores fragments already added, so adding only on a
		// fresh start avoids a duplicate.
		if (savedInstanceState == null) {
			Fragment fragment = SelectTargetFragment.newInstance(LFTargetMemberParam.getParameterNameList().toArray(
					new String[0]));
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// The first fragment also goes on the back stack, which is why onBackPressed must
			// treat a count of 1 specially.
			transaction
					.add(android.R.id.content, fragment, "jp.quatenex.linefortune.android.fragment.SelectTargetFragment")
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.addToBackStack(null)
					.commit();
		}
	}

	@Override
	public void onBackPressed() {
		FragmentManager manager = getSupportFragmentManager();
		Fragment f1 = manager.findFragmentByTag("ProfileInputNameFragment");
		Fragment f2 = manager.findFragmentByTag("jp.quatenex.linefortune.android.fragment.ProfileTargetConfirmFragment");
		Fragment f3 = manager.findFragmentByTag("jp.quatenex.linefortune.android.fragment.SelectTargetFragment");
		// Example: with only SelectTargetFragment present and one back-stack entry, Back finishes;
		// if the name-input or confirm fragment is also found, the default pop runs instead.
		if (f1 == null && f2 == null && f3 != null && manager.getBackStackEntryCount() == 1) {
			finish();
		} else {
			super.onBackPressed();
		}
	}
}
