/*
 * Error callback for addFavoriteService. It only shows the base class's error toast and leaves
 * mIsFavoritedService false, so the user can try subscribing again.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;

class CpItemResultActivity$9 extends LFApiErrorListener {

    final CpItemResultActivity activity;
    
    CpItemResultActivity$9(CpItemResultActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }
    
    @Override
    public final void handleError(VolleyError error) {
        showErrorToast(error);
    }
}
