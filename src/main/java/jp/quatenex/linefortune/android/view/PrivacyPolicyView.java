/*
 * The note under the profile forms that leads to the privacy policy: an underlined line of text
 * whose tap is reported to the OnPolicyClickListener (the screen opens the policy).
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;

public class PrivacyPolicyView extends TextView {

    public interface OnPolicyClickListener {
        void onPolicyClick();
    }

    private OnPolicyClickListener mListener;

    public PrivacyPolicyView(Context context) {
        this(context, null);
    }

    public PrivacyPolicyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) {
            setText(R.string.privacy_policy_note);
        }
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPolicyClick();
                }
            }
        });
    }

    public void setOnPolicyClickListener(OnPolicyClickListener listener) {
        mListener = listener;
    }
}
