/*
 * Receives the card image requested by downloadCardImage. On success it hands the result to the
 * animation view together with the item name. On failure it shows an unknown-error fragment,
 * unless the activity is already destroyed.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.fragment.CommonErrorFragment;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;

class CpItemResultActivity$5 implements ImageLoader.ImageListener {

    final CpItemResultActivity activity;
    
    /**
     * Holds the item name passed by downloadCardImage, which is handed to showCard as its second
     * argument.
     */
    final String imageUrl;
    
    CpItemResultActivity$5(CpItemResultActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        // The destroyed check avoids a fragment transaction on an activity that is going away.
        if (!activity.isActivityDestroyed()) {
            LFApiErrorListener.showErrorFragment(activity.getSupportFragmentManager(), TitleBarActivity.ThemeType.CP, CommonErrorFragment.ErrorType.UNKNOWN);
        }
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Returns without action when b() gives null or the animation has already finished and
        // cleared its view.
        if (response.getBitmap() == null || activity.mCpAnimationView == null) {
            return;
        }
        activity.mCpAnimationView.showCard(response.getBitmap(), imageUrl);
    }
}
