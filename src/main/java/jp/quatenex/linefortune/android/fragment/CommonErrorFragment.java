/*
 * The error page the older screens lay over their content (added to R.id.mContainer by
 * LFApiErrorListener.showErrorFragment): a message for the kind of error and a reload button that
 * removes the page and asks the host BaseActivity to load its content again.
 */
package jp.quatenex.linefortune.android.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;

public class CommonErrorFragment extends BaseFragment {

    /**
     * Each error kind carries the string resource that onCreateView shows for it.
     */
    public enum ErrorType {
        NETWORK_ERROR(R.string.error_check_network),
        NOT_FOUND(R.string.common_error_not_found),
        EXPIRED(R.string.common_error_expired),
        MAINTENANCE(R.string.common_error_maintenance),
        UNKNOWN(R.string.unknown_error);

        final int messageId;

        ErrorType(int messageId) {
            this.messageId = messageId;
        }
    }

    public static CommonErrorFragment newInstance(TitleBarActivity.ThemeType themeType, ErrorType errorType) {
        CommonErrorFragment fragment = new CommonErrorFragment();
        Bundle args = new Bundle();
        args.putSerializable("theme_type", themeType);
        args.putSerializable("error_type", errorType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This requires the arguments set by newInstance; an "error_type" of another type makes the
     * cast fail.
     */
    public ErrorType getErrorType() {
        return (ErrorType) getArguments().getSerializable("error_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // The opaque white background hides the content the page is laid over.
        root.setBackgroundColor(0xFFFFFFFF);
        // Being clickable, the page takes every tap, so the views beneath it get none while it is
        // shown.
        root.setClickable(true);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView message = new TextView(getActivity());
        message.setText(getErrorType().messageId);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        Button reload = new Button(getActivity());
        reload.setId(R.id.common_error_reload_button);
        reload.setText(R.string.common_error_reload);
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getFragmentManager is null once the fragment has left its host, and then there
                // is nothing to remove.
                if (getFragmentManager() != null) {
                    // commitAllowingStateLoss lets the removal go through even if the host's state
                    // has already been saved, where a plain commit would throw.
                    getFragmentManager().beginTransaction().remove(CommonErrorFragment.this).commitAllowingStateLoss();
                }
                // The page is removed before the reload is asked for. mActivity is null after
                // onDetach or when the host is not a BaseActivity.
                if (mActivity != null) {
                    mActivity.reloadContent();
                }
            }
        });
        root.addView(reload);
        return root;
    }
}
