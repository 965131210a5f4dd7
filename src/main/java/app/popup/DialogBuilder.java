/*
 * Mirrors the setters of AlertDialog.Builder, so callers can configure a dialog through any
 * implementation and get it from create.
 */
package app.popup;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * @see AlertDialog.Builder
 *
 */
public interface DialogBuilder {

	void setTitle(String string);
	void setNeutralButton(String ok, DialogInterface.OnClickListener onClickListener);
	void setCancelable(boolean b);

	void setMessage(String string);
	void setPositiveButton(String ok, DialogInterface.OnClickListener onClickListener);
	void setNegativeButton(String cancel, DialogInterface.OnClickListener onClickListener);
	void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener);
	Dialog create();

}
