/*
 * Handles a tap in the gender list. It maps the item index to a gender value in mProfile, shows
 * the tapped item's text in white on the gender label, and checks whether the activity implements
 * the field-change interface.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.DialogInterface;
import android.graphics.Color;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFMemberParam;

class PrivateProfileEditFragment$1 implements DialogInterface.OnClickListener {

    final  PrivateProfileEditFragment fragment;
    final  String[] options;

    PrivateProfileEditFragment$1(PrivateProfileEditFragment fragment, String[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 stores M and 1 stores F; any other index leaves the stored gender as it was
        // while the label still shows the tapped item.
        switch (which) {
        case 0:
            fragment.mProfile.gender = LFEnum.LFGenderType.M;
            break;
        case 1:
            fragment.mProfile.gender = LFEnum.LFGenderType.F;
            break;
        default:
        }
        // options must be the array the dialog displayed, or the label could show the wrong text
        // or the index could run past the end of the array.
        fragment.mGenderText.setText(options[which]);
        fragment.mGenderText.setTextColor(Color.WHITE);
        if (fragment.mActivity instanceof PrivateProfileEditFragment$OnFieldChangedListener) {
            BaseActivity activity = fragment.mActivity;
            PrivateProfileEditFragment$ProfileField tField =
                PrivateProfileEditFragment$ProfileField.GENDER;
            LFMemberParam param = fragment.mProfile;
        }
    }
}
