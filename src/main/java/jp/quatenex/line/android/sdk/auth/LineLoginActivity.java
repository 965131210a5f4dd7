/*
 * Shows a login screen whose button starts a login through LineAuthManager and passes a success
 * back to the listener given to start. start parks that listener in StaticObjectHolder and puts
 * only its hash code and the channel id in the intent. onCreate looks the listener up by that hash
 * code and closes the screen at once if it or the channel id is missing. Each click wraps the work
 * in LoginListenerInterceptor, which forwards success and closes the screen, shows a failure as a
 * toast, and ignores cancel, so the user can try again.
 */
package jp.quatenex.line.android.sdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import jp.quatenex.line.android.sdk.LineSdkConst;
import jp.quatenex.line.android.sdk.auth.util.StaticObjectHolder;
import jp.quatenex.line.android.sdk.auth.view.LineLoginView;
import jp.quatenex.line.android.sdk.commons.LogObject;
import jp.quatenex.line.android.sdk.commons.StringUtils;

public final class LineLoginActivity extends Activity implements View.OnClickListener {
    private static final LogObject log = LineSdkConst.LOG;
    /**
     * Read by LoginListenerInterceptor.onSuccess; set only in onCreate, from the holder.
     */
    LoginListener listener;
    private String channelId;
    /**
     * Starts at 0, so the first click always passes the one-second check.
     */
    private long lastClickTime;

    /**
     * loginListener must be non-null, since its hashCode is the only key onCreate uses to find it
     * again.
     */
    static void start(Activity activity, LoginListener loginListener, String chId) {
        StaticObjectHolder.put(loginListener);
        Intent intent = new Intent(activity, LineLoginActivity.class);
        intent.putExtra("listener", loginListener.hashCode());
        intent.putExtra("chId", chId);
        activity.startActivity(intent);
    }

    final class LoginListenerInterceptor implements LoginListener {

        final LineLoginActivity activity;

        @Override
        public final void onCancel() {
        }

        @Override
        public final void onFailure(AuthException exception) {
            // A failure is not passed to listener; the screen stays open for another try.
            Toast.makeText(activity, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onSuccess(LineAuth auth) {
            activity.listener.onSuccess(auth);
            activity.finish();
        }

        private LoginListenerInterceptor(LineLoginActivity loginActivity) {
            super();
            activity = loginActivity;
        }

    }

    public LineLoginActivity() {
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        LogObject.logValue("[LineLoginActivity] onCreate()");
        super.onCreate(bundle);
        Intent intent = getIntent();
        boolean flag = true;
        listener = (LoginListener) StaticObjectHolder.remove(intent.getIntExtra("listener", 0));
        channelId = intent.getStringExtra("chId");
        if (listener == null || StringUtils.isEmpty(channelId)) {
            log.error((new StringBuilder("[LineLoginActivity] parameters are illegal : listener=")).append(listener).append(", channelId=").append(channelId).toString());
            flag = false;
        }
        if (!flag)
        {
            finish();
        } else
        {
            LineLoginView loginView = new LineLoginView(this);
            loginView.loginButton.setOnClickListener(this);
            setContentView(loginView);
        }
    }

    @Override
    public final void onClick(View view) {
        // The window is measured from the last accepted click, because ignored clicks leave
        // lastClickTime unchanged. For example, with accepted clicks at 4000 and then 5500, a
        // click at 4500 is ignored, since 500 is less than 1000.
        long now = System.currentTimeMillis();
        // ignore clicks within one second of the previous one
        if (now - lastClickTime >= 1000L)
        {
            lastClickTime = now;
            LineAuthManager.getInstance().login(this, new LoginListenerInterceptor(this));
        }
    }
}
