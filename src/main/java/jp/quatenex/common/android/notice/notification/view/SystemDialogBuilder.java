/*
 * Implements DialogBuilder by forwarding every call to a platform AlertDialog.Builder, giving a
 * standard unrotated dialog through the same interface as RotatedDialogBuilder.
 */
package jp.quatenex.common.android.notice.notification.view;

import app.popup.DialogBuilder;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class SystemDialogBuilder implements DialogBuilder {

	private AlertDialog.Builder mBuilder;
	
	public SystemDialogBuilder(Context context) {	
		mBuilder = new AlertDialog.Builder(context);
	}
	
	@Override
	public void setTitle(String iconTitle) {
		mBuilder.setTitle(iconTitle);
	}

	@Override
	public void setMessage(String message) {
		mBuilder.setMessage(message);
	}

	@Override
	public void setPositiveButton(String label, DialogInterface.OnClickListener listener) {		
		mBuilder.setPositiveButton(label, listener);
	}

	@Override
	public void setNegativeButton(String label, DialogInterface.OnClickListener listener) {
		mBuilder.setNegativeButton(label, listener);
	}

	@Override
	public void setNeutralButton(String label, DialogInterface.OnClickListener listener) {
		mBuilder.setNeutralButton(label, listener);
	}

	@Override
	public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		mBuilder.setOnCancelListener(listener);
	}

	@Override
	public void setCancelable(boolean flag) {
		mBuilder.setCancelable(flag);
	}

	/**
	 * Unlike RotatedDialogBuilder, this builds a new AlertDialog on each call from the settings
	 * made so far, so settings changed later affect only dialogs created afterwards.
	 */
	@Override
	public Dialog create() {
		return mBuilder.create();
	}

}
