/*
 * Entry point for links. It turns the launching URI into a target intent via RouteManager, copies
 * the original extras onto it and starts it for a result; without a user token it starts
 * BootActivity instead and finishes. When the link comes from outside the app and targets
 * something other than BootActivity, it sets the application's data-loaded flag, and
 * onActivityResult uses that flag to send the user on to BootActivity.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import jp.peldeVan.android.AdManager;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.route.RouteManager;

public class RouteActivity extends BaseActivity {

    /**
     * Always saved as false, so routing runs only on a fresh launch and not after the activity is
     * recreated.
     */
    private static final String STATE_FIRST_LAUNCH = "first_launch";

    /**
     * 呼び出し元Activityがないか、NotificationActivityかをチェック
     * @return 呼び出し元がないかNotificationActivityだったらtrue
     */
    private boolean isNoActivity() {
        ComponentName component = this.getCallingActivity();
        if (component == null) {
            return true;
        }
        if (component.getClassName().equals("jp.quatenex.linefortune.android.activity.NotificationActivity")) {
            return true;
        }
        return false;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If an outside launch set the data-loaded flag, clear it and bring BootActivity to the
        // front, reusing an existing instance and playing no transition animation.
        if (isNoActivity() && LFApplication.getInstance().isDataLoaded()) {
            LFApplication.getInstance().setDataLoaded(false);
            Intent intent = new Intent(this, BootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }

        // Pass the routed activity's result code on to whichever activity started this one.
        setResult(resultCode);
        finishDefaultAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (LFApplication.getInstance().getUserToken() == null) {
            Intent intent = new Intent(this, BootActivity.class);
            startActivityForResult(intent, 105);
            finish();
        } else {
            if (savedInstanceState == null || savedInstanceState.getBoolean(STATE_FIRST_LAUNCH)) {
                Uri uri = getIntent().getData();

                // With no URI, nothing is started and the activity stays open.
                if (uri == null) {
                    return;
                }

                Intent intent = RouteManager.resolveIntent(this, uri);
                if (intent == null) {
                    Toast.makeText(this, R.string.lf_error_invalid_link, Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // Stays empty when the resolved intent has no explicit component, because
                    // getComponent then returns null and the exception is swallowed.
                    String componentName = "";
                    try {
                        componentName = intent.getComponent().getClassName();
                    } catch (Exception e) {}
                    boolean isPush = getIntent().getBooleanExtra("is_push_notification", false);
                    // The scheme analytics event is skipped for launches from push notifications.
                    if (isNoActivity() && !componentName.equals("jp.quatenex.linefortune.android.activity.BootActivity")) {
                        if (!isPush) EasyTrackerUtils.sendEvent("scheme", "open", uri.toString());
                        LFApplication.getInstance().setDataLoaded(true);
                    }

                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }

                    // An optional transition type from the caller selects the animated
                    // startActivityForResult overload.
                    LFIntent.TransitionType transitionType = (LFIntent.TransitionType) getIntent().getSerializableExtra("transition_type");
                    if (transitionType != null) {
                        startActivityForResult(intent, 105, transitionType);
                    } else {
                        startActivityForResult(intent, 105);
                    }
                }
            }
        }
    }

    @Override
    public void reloadContent() {
        // Nothing to do
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Passes the launching intent to the AdManager SDK for URL-scheme tracking each time the
        // screen resumes.
        new AdManager(this).setUrlScheme(this.getIntent());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_FIRST_LAUNCH, false);
    }
}
