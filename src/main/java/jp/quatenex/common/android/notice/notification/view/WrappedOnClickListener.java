/*
 * Turns a View click into a DialogInterface click by calling the stored listener with the
 * builder's dialog and the stored button constant; the listener must be non-null, since it is
 * called directly.
 */
package jp.quatenex.common.android.notice.notification.view;

import android.content.DialogInterface;
import android.view.View;

class WrappedOnClickListener implements View.OnClickListener {
    private int mWitch;

    private DialogInterface.OnClickListener mListener;

	final RotatedDialogBuilder builder;

	WrappedOnClickListener(RotatedDialogBuilder dialogBuilder, int whichButton,
			DialogInterface.OnClickListener listener) {
		this.builder = dialogBuilder;
		mWitch = whichButton;
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		mListener.onClick(builder.mDialog, mWitch);
	}
}
