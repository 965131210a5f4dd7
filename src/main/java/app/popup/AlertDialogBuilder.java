/*
 * Adapts Android's AlertDialog.Builder to the DialogBuilder interface. Every setter forwards its
 * argument to one wrapped builder, and create asks that builder for the dialog, so the settings
 * made before create shape the returned Dialog.
 */
package app.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogBuilder implements DialogBuilder {

	/**
	 * Created once in the constructor and reused, so settings accumulate across calls and every
	 * create call builds from the same state.
	 */
	private AlertDialog.Builder builder;

	public AlertDialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	@Override
	public void setTitle(String string) {
		builder.setTitle(string);
	}

	@Override
	public void setNeutralButton(String ok, DialogInterface.OnClickListener onClickListener) {
		builder.setNeutralButton(ok, onClickListener);

	}

	@Override
	public void setCancelable(boolean b) {
		builder.setCancelable(b);

	}

	@Override
	public void setMessage(String string) {
		builder.setMessage(string);
	}

	@Override
	public void setPositiveButton(String ok, DialogInterface.OnClickListener onClickListener) {
		builder.setPositiveButton(ok, onClickListener);
	}

	@Override
	public void setNegativeButton(String cancel, DialogInterface.OnClickListener onClickListener) {
		builder.setNegativeButton(cancel, onClickListener);
	}

	@Override
	public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		builder.setOnCancelListener(onCancelListener);
	}

	@Override
	public Dialog create() {
		return builder.create();
	}
}
