/*
 * Receives the three outcomes of the login WebView and routes them into the owning
 * LineWebLoginTask. Success stores the one-time code on the task and moves on to the access-token
 * request. Cancel and failure end the flow by notifying the task's listener through
 * LoginListenerHelper.
 */
package jp.quatenex.line.android.sdk.auth.bo;

import jp.quatenex.line.android.sdk.auth.AuthException;
import jp.quatenex.line.android.sdk.auth.LineLoginWebViewActivity;
import jp.quatenex.line.android.sdk.auth.LoginStep;
import jp.quatenex.line.android.sdk.commons.LogObject;

final class LineWebLoginTask$LoginWebViewListenerImpl implements LineLoginWebViewActivity.LoginWebViewListener {

    /**
     * Only link back to the login state, so callbacks act on the task's fields directly.
     */
    final LineWebLoginTask task;

    LineWebLoginTask$LoginWebViewListenerImpl(final LineWebLoginTask webtask) {
        task = webtask;
    }

    @Override
    public final void onCancel() {
        LogObject.logValue("[LineLoginTask] cancel");
        LoginListenerHelper.notifyCancel(task.listener);
    }

    @Override
    public final void onSuccess(final String otp) {
        LogObject.logValue("[LineLoginTask] (2) RequestToken : success");
        // The otp must be stored before requestAccessToken, which runs next and uses the task's
        // state.
        task.otp = otp;
        task.requestAccessToken();
    }

    @Override
    public final void onFailure(final AuthException e, final String errorMessage) {
        LogObject.logValue((new StringBuilder("[LineWebLoginTask] (2) RequestToken : fail : ")).append(errorMessage).toString());
        // Failures are tagged with LoginStep.REQUEST_TOKEN_WEB so the listener can tell this web
        // step apart from other login steps.
        LoginListenerHelper.notifyFailure(task.listener, e, LoginStep.REQUEST_TOKEN_WEB, errorMessage);
    }
}
