/*
 * Takes a screen whose first load failed to the error screen that fits the error (network,
 * not found, expired, maintenance, unknown; a 401 logs out), the way LFApiErrorListener does.
 */
package jp.quatenex.linefortune.client;

import android.app.Activity;
import android.view.View;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;

public class NetworkErrorTransitions {

    private final Activity activity;
    private final int contentId;

    public NetworkErrorTransitions(Activity activity) {
        this(activity, View.NO_ID);
    }

    public NetworkErrorTransitions(Activity activity, int contentId) {
        this.activity = activity;
        this.contentId = contentId;
    }

    public void handleError(VolleyError error, TitleBarActivity.ThemeType themeType) {
        if (!(activity instanceof BaseActivity) || ((BaseActivity) activity).isActivityDestroyed()) return;
        BaseActivity screen = (BaseActivity) activity;
        if (contentId == View.NO_ID) screen.hideContentView();
        new LFApiErrorListener(screen, false) {
            @Override
            public void handleError(VolleyError e) {
            }
        }.showErrorForType(themeType, error);
    }
}
