/*
 * Handles a tap in the blood-type list. It maps the item index to a blood type in mProfile, shows
 * the tapped item's text in white on the blood label, and checks whether the activity implements
 * the field-change interface.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.DialogInterface;
import android.graphics.Color;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFMemberParam;

class PrivateProfileEditFragment$2 implements DialogInterface.OnClickListener {

    final  PrivateProfileEditFragment fragment;
    final  String[] options;

    PrivateProfileEditFragment$2(PrivateProfileEditFragment fragment, String[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes 0, 1, 2 and 3 store A, B, O and AB. Any other index keeps the old stored value,
        // while the label still changes to the tapped item.
        switch (which) {
        case 0:
            fragment.mProfile.blood = LFEnum.LFBloodType.A;
            break;
        case 1:
            fragment.mProfile.blood = LFEnum.LFBloodType.B;
            break;
        case 2:
            fragment.mProfile.blood = LFEnum.LFBloodType.O;
            break;
        case 3:
            fragment.mProfile.blood = LFEnum.LFBloodType.AB;
            break;
        default:
        }
        // options must be the same array the dialog displayed, so the index picks the matching
        // label.
        fragment.mBloodText.setText(options[which]);
        fragment.mBloodText.setTextColor(Color.WHITE);
        if (fragment.mActivity instanceof PrivateProfileEditFragment$OnFieldChangedListener) {
            BaseActivity activity = fragment.mActivity;
            PrivateProfileEditFragment$ProfileField tField =
                PrivateProfileEditFragment$ProfileField.BLOOD;
            LFMemberParam param = fragment.mProfile;
        }
    }
}
