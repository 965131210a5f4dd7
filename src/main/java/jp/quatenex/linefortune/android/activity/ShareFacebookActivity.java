/*
 * Facebook share screen built on ShareTimelineActivity. onCreate opens a publish session that asks
 * for publish_actions, and the login result comes back through onActivityResult, which closes the
 * screen if the session did not open or lacks that permission. The title bar's right item checks
 * the message length and asks for confirmation. A positive answer posts the message and optional
 * web link to the user's feed asynchronously, with a loading dialog shown until the callback
 * reports success, a duplicate post or another error.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

import java.util.Collections;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.LoadingDialogFragment;
import jp.quatenex.linefortune.android.util.FragmentUtils;

public class ShareFacebookActivity extends ShareTimelineActivity implements View.OnClickListener, AlertDialogFragment.AlertDialogClickListener {

    /**
     * Facebook error code treated as a duplicate post, which gets its own message.
     */
    private static final int FACEBOOK_DUPLICATE_ERROR_CODE = 506;
    /**
     * Character limit enforced both by the input filter and by the check in onClick, and shown as
     * the counter's maximum.
     */
    private static final int MESSAGE_MAX_LENGTH = 250;
    /**
     * Optional link from the "web_url" extra, sent as an empty string when absent.
     */
    private String mWebUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebookライブラリに受け渡す
        Session session = Session.getActiveSession();
        if (session != null) {
            // The session must receive the login result so it can finish opening before its state
            // is checked below.
            session.onActivityResult(this, requestCode, resultCode, data);
        }

        // Permissionチェック
        if ((session == null) || (!session.isOpened())) {
            Toast.makeText(this, getString(R.string.lf_facebook_denied), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // An open session without publish permission closes the screen without any message.
            if (!session.getPermissions().contains("publish_actions")) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mShareMessageEditText.getText().toString().length() > MESSAGE_MAX_LENGTH) {
            Toast.makeText(this, getString(R.string.lf_share_max_exceeded, MESSAGE_MAX_LENGTH), Toast.LENGTH_LONG).show();
        } else {
            // キーボードを閉じる
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mShareMessageEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Confirmation dialog; its positive button calls onPositiveButtonClick, which starts
            // the post.
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(null, this.getString(R.string.lf_share_confirm),
                    this.getString(R.string.common_dialog_post), this.getString(R.string.common_dialog_cancel));
            FragmentUtils.showDialog(this.getSupportFragmentManager(), dialogFragment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityTitleView.setTitle(getString(R.string.lf_facebook_share));
        // 投稿ボタンのclickリスナーを設定
        mActivityTitleView.setOnRightItemClickListener(this);

        mWebUrl = getIntent().getStringExtra("web_url");
        mShareMessageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MESSAGE_MAX_LENGTH)});
        mMaxCharCountView.setText(String.valueOf(MESSAGE_MAX_LENGTH));

        Session session = new Session.Builder(this).build();
        Session.setActiveSession(session);
        // Requesting publish permission starts the Facebook login flow, and its outcome arrives in
        // onActivityResult.
        session.openForPublish(new Session.OpenRequest(this).setPermissions(Collections.singletonList("publish_actions")));

    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
        // nothing to do
    }

    @Override
    public void onPositiveButtonClick(DialogInterface dialog) {
        postToFacebook(mShareMessageEditText.getText().toString());
    }

    @Override
    protected void sendCancelEvent() {
        GA.trackEvent(this, Category.CANCEL, Action.TAP);
    }

    /**
     * Facebookに投稿する
     *
     * @param message 投稿する本文
     */
    private void postToFacebook(String message) {
        final LoadingDialogFragment fragment = LoadingDialogFragment.newInstance();
        FragmentUtils.showDialog(this.getSupportFragmentManager(), fragment);

        EasyTrackerUtils.sendEvent("star_result_share", "click", "facebook_finish");

        // Send events are labelled with the item code for feature, cp, onestep, flowchart and
        // star, and with the entry id for forum; other service types send no event.
        switch (mServiceType) {
            case feature:
                GA.trackEventWithLabel(this,
                                       Category.SEND,
                                       Action.TAP,
                                       mItemCode);
                break;
            case cp:
            case onestep:
            case flowchart:
            case star:
                GA.trackEventWithLabel(this,
                                       Category.SEND,
                                       Action.TAP,
                                       mItemCode);
                break;
            case forum:
                GA.trackEventWithLabel(this,
                                       Category.SEND,
                                       Action.TAP,
                                       String.valueOf(mEntryId));
        }

        Bundle postParams = new Bundle();
        postParams.putString("message", message);
        postParams.putString("link", mWebUrl == null ? "" : mWebUrl);

        // Posts to the current user's feed using the active session opened in onCreate.
        Request facebookRequest = new Request(Session.getActiveSession(), "me/feed", postParams, HttpMethod.POST);

        facebookRequest.setCallback(new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                String toastString;
                FacebookRequestError error = response.getError();

                // Only success sets RESULT_OK and closes the screen; on any error the activity
                // stays open with the typed message still in place.
                if (error == null) {
                    toastString = getString(R.string.lf_facebook_send);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (error.getErrorCode() == FACEBOOK_DUPLICATE_ERROR_CODE) {
                        toastString = getString(R.string.lf_facebook_duplicate);
                    } else {
                        toastString = getString(R.string.lf_facebook_error);
                    }
                }

                // The application context keeps the toast valid even though finish may already
                // have been called.
                Toast.makeText(getApplicationContext(), toastString, Toast.LENGTH_LONG).show();

                // dismissAllowingStateLoss avoids an exception if the callback arrives after the
                // activity has saved its state.
                fragment.dismissAllowingStateLoss();
            }
        });

        facebookRequest.executeAsync();
    }
}
