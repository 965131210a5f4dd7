/*
 * Click handler for the share button that opens the share picker through showShareDialog.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.view.View;

class CpItemResultActivity$2 implements View.OnClickListener {

    final CpItemResultActivity activity;
    
    CpItemResultActivity$2(CpItemResultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.showShareDialog();
    }

}
