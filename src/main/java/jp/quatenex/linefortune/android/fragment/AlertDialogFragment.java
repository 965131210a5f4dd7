/*
 * Builds a simple alert dialog from a title, message and button labels stored in the fragment
 * arguments, and reports the outcome in up to three ways. A target fragment, if one is set, gets
 * onActivityResult with RESULT_OK or RESULT_CANCELED; otherwise the host activity gets the click
 * if it implements AlertDialogClickListener. An AlertDialogEvent is always posted to BusHolder for
 * positive, negative and cancel, in addition to either direct callback. Create it through
 * newInstance so the arguments exist before onCreateDialog reads them.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.event.AlertDialogEvent;

public class AlertDialogFragment extends DialogFragment {
    /**
     * Argument keys written by setArgments and read back in onCreateDialog; both sides must use
     * these same constants.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_POSITIVE_TEXT = "positive_text";
    private static final String EXTRA_NEGATIVE_TEXT = "negative_text";

    private AlertDialogClickListener mClickListener;
    private AlertDialogCancelListener mCancelListener;

    public static interface AlertDialogClickListener {
        public void onPositiveButtonClick(DialogInterface dialog);
        public void onNegativeButtonClick(DialogInterface dialog);
    }

    public static interface AlertDialogCancelListener {

        public void onCancelAlertDialog(DialogInterface dialog);

    }

    /**
     * The texts are kept in the arguments rather than in fields, so the dialog can be rebuilt from
     * them after the fragment is recreated. Pass a null negText for a dialog without a negative
     * button.
     */
    public static AlertDialogFragment newInstance(String title, String message, String posText, String negText) {
        AlertDialogFragment frag = new AlertDialogFragment();
        frag.setArguments(setArgments(title, message, posText, negText));
        return frag;
    }

    /**
     * Protected and static so subclasses can build the same argument bundle for their own factory
     * methods.
     */
    protected static Bundle setArgments(String title, String message, String posText, String negText) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_MESSAGE, message);
        args.putString(EXTRA_POSITIVE_TEXT, posText);
        args.putString(EXTRA_NEGATIVE_TEXT, negText);
        return args;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Each listener is looked up separately; a host may implement either interface, both or
        // neither.
        if (activity instanceof AlertDialogClickListener) {
            mClickListener = (AlertDialogClickListener) activity;
        }
        if (activity instanceof AlertDialogCancelListener) {
        	mCancelListener = (AlertDialogCancelListener) activity;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancelAlertDialog(dialog);
        }
        BusHolder.post(new AlertDialogEvent(dialog, AlertDialogEvent.Type.CANCEL));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is null unless arguments were set, as newInstance does; without them the
        // args.getString calls below throw NullPointerException.
        Bundle args = getArguments();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(args.getString(EXTRA_TITLE));
        alertDialogBuilder.setMessage(args.getString(EXTRA_MESSAGE));
        alertDialogBuilder.setPositiveButton(args.getString(EXTRA_POSITIVE_TEXT), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPositiveButtonClick(dialog, which);
            }
        });
        String negativeStr = args.getString(EXTRA_NEGATIVE_TEXT);
        // A null negative label leaves the dialog without a negative button, so
        // onNegativeButtonClick can never run for it.
        if (negativeStr != null) {
            alertDialogBuilder.setNegativeButton(negativeStr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onNegativeButtonClick(dialog, which);
                }
            });
        }

        AlertDialog dialog = alertDialogBuilder.create();
        // Touching outside does not close the dialog; only the buttons or a cancel such as the
        // back key do.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    protected void onNegativeButtonClick(final DialogInterface dialog, final int which) {
        // The target fragment takes priority: when one is set, the activity listener is not called
        // even if the activity implements it. The bus event is posted in either case.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        } else if (mClickListener != null) {
            mClickListener.onNegativeButtonClick(dialog);
        }
        BusHolder.post(new AlertDialogEvent(dialog, AlertDialogEvent.Type.NEGATIVE));
    }

    /**
     * Mirrors onNegativeButtonClick with RESULT_OK and the positive callback. The data Intent is
     * always null, so a target learns only which button was pressed, through the result code.
     */
    protected void onPositiveButtonClick(final DialogInterface dialog, final int which) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        } else if (mClickListener != null) {
            mClickListener.onPositiveButtonClick(dialog);
        }
        BusHolder.post(new AlertDialogEvent(dialog, AlertDialogEvent.Type.POSITIVE));
    }
}
