/*
 * Starts web-based login: after the shared start-up steps of the parent task, it opens the login
 * WebView screen and hands it a listener bound to this task, so results come back through that
 * listener.
 */
package jp.quatenex.line.android.sdk.auth.bo;

import android.app.Activity;

import jp.quatenex.line.android.sdk.auth.LineLoginWebViewActivity;
import jp.quatenex.line.android.sdk.auth.LoginListener;

/**
 * WebView経由で認証を行うログインロジッククラスです。
 *
 */
public final class LineWebLoginTask extends LineLoginTask {

    public LineWebLoginTask(final Activity activity, final LoginListener listener, final String param) {
        super(activity, listener, param);
    }

    @Override
    protected final void startLogin() {
        super.startLogin();
        // The parent's startLogin runs first, so loginConfig is read only after that call; the
        // listener keeps a reference to this task.
        LineLoginWebViewActivity.start(activity, new LineWebLoginTask$LoginWebViewListenerImpl(this), param, loginConfig.getParam());
    }
}
