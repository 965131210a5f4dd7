/*
 * The loading indicator of the older screens: a borderless, non-cancelable dialog holding a spinner.
 * BaseActivity adds it on onStartLoading and dismisses it on onFinishLoading (its listener below).
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingDialogFragment extends DialogFragment {

    /** Implemented by screens that show and hide this dialog around their requests. */
    public interface LoadingDialogFragmentListener {
        void onStartLoading();

        void onFinishLoading();
    }

    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(getActivity()));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
