/*
 * Installed on the title bar's right button in onCreateView. It passes the clicked view along so
 * the fragment can use that view's window token to hide the keyboard.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

/**
 * Forwards title bar button clicks to the fragment.
 */
class ProfileInputNameFragment$1 implements android.view.View.OnClickListener
{

	final ProfileInputNameFragment fragment;

	ProfileInputNameFragment$1(ProfileInputNameFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.onTitleBarRightButtonClick(view);
	}
}
