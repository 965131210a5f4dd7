/*
 * Calls the logout API with a stored access token and records any failure as an AuthException. The
 * result is then reported to the LogoutListener on the activity's UI thread. After that,
 * LineAuthManager is told about the logout whatever the outcome. The error field is the only state
 * shared with the UI-thread callback, which reads it after run has written it.
 */
package jp.quatenex.line.android.sdk.auth.bo;

import android.app.Activity;

import java.io.IOException;

import jp.quatenex.line.android.sdk.LineSdkConfig;
import jp.quatenex.line.android.sdk.auth.AuthException;

import jp.quatenex.line.android.sdk.auth.LineAuthManager;
import jp.quatenex.line.android.sdk.auth.LogoutListener;
import jp.quatenex.line.android.sdk.auth.api.LoginAPIs;

/**
 * ログアウトをAPIを実行するハンドラです。
 *
 */
public class LogoutHandler extends Handler {

    /** ログアウトリスナー */
    final LogoutListener listener;

    private final String accessToken;

    /**
     * Null means the logout call threw nothing; set at most once per run and read later by the
     * UI-thread callback.
     */
    AuthException error = null;

    /**
     * コンストラクタ
     *
     * @param activity
     *            アクティビティ
     * @param listener
     *            ログアウトリスナー
     */
    public LogoutHandler(final Activity activity, final String param, final String accessToken, final LogoutListener listener) {
        super(activity, param);
        this.listener = listener;
        this.accessToken = accessToken;
    }

    @Override
    public void run() {
        if (LineSdkConfig.isDebugMode()) {
            logStart();
        }
        try {
            // Runs on whatever thread invokes run, so a blocking network call here does not
            // involve the UI thread unless the caller is on it.
            LoginAPIs.logout(accessToken);
        } catch (final IOException e) {
            // I/O failures are mapped to NETWORK_ERROR and every other exception to
            // INTERNAL_ERROR, keeping the exception message.
            error = new AuthException(AuthException.Type.NETWORK_ERROR, e.getMessage());
        } catch (final Exception e) {
            error = new AuthException(AuthException.Type.INTERNAL_ERROR, e.getMessage());
        } finally {
            if (LineSdkConfig.isDebugMode()) {
                logEnd();
            }
        }

        // The listener is invoked on the UI thread; if run is already on that thread, Android runs
        // the callback immediately.
        activity.runOnUiThread(new LogoutHandler$1(this));

        // Called on both success and failure, so local logout state is updated even when the API
        // call failed.
        LineAuthManager.onLogout();
    }

}
