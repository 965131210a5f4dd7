/*
 * Handles the prefecture list. It shows the chosen text in white, then copies the label text into
 * mProfile.from_pref, so the stored value always equals the displayed text.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.DialogInterface;
import android.graphics.Color;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFMemberParam;

class PrivateProfileEditFragment$4 implements DialogInterface.OnClickListener {

    final  PrivateProfileEditFragment fragment;
    final  String[] prefs;

    PrivateProfileEditFragment$4(PrivateProfileEditFragment fragment, String[] prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 is always shown and stored as その他, whatever the array holds at that position;
        // other indexes use the array entry.
        if (which == 0) {
            fragment.mFromPrefText.setText("その他");
        } else {
            fragment.mFromPrefText.setText(prefs[which]);
        }
        fragment.mFromPrefText.setTextColor(Color.WHITE);
        fragment.mProfile.from_pref = fragment.mFromPrefText.getText().toString();
        if (fragment.mActivity instanceof PrivateProfileEditFragment$OnFieldChangedListener) {
            BaseActivity activity = fragment.mActivity;
            PrivateProfileEditFragment$ProfileField tField =
                PrivateProfileEditFragment$ProfileField.FROM_PREF;
            LFMemberParam param = fragment.mProfile;
        }
    }
}
