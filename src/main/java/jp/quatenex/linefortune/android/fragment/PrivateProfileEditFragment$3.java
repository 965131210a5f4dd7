/*
 * Handles the birth-time choice list. The first item stores a fixed noon time directly; any other
 * item opens the time picker, which sets the value later through onTimeSet.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.DialogInterface;
import android.graphics.Color;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFMemberParam;

class PrivateProfileEditFragment$3 implements DialogInterface.OnClickListener {

    final  PrivateProfileEditFragment fragment;

    PrivateProfileEditFragment$3(PrivateProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // 固定時間(12時00分)をセットする
            fragment.mBirthTimeText.setText("12時00分");
            fragment.mBirthTimeText.setTextColor(Color.WHITE);
            fragment.mProfile.birthtime = "1200";
            if (fragment.mActivity instanceof PrivateProfileEditFragment$OnFieldChangedListener) {
                BaseActivity activity = fragment.mActivity;
                PrivateProfileEditFragment$ProfileField tField =
                    PrivateProfileEditFragment$ProfileField.BIRTH_TIME;
                LFMemberParam param = fragment.mProfile;
            }
        } else {
            fragment.selectAndUpdateBirthTimeFromTimePicker();
        }
    }
}
