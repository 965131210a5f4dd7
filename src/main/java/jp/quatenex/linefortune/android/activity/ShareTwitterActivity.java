/*
 * Posts the message as a tweet instead of a timeline post, optionally followed by a web link.
 * onCreate runs the parent setup, then caps the message length so the link still fits, and opens
 * an OAuth screen when no access token is stored. onClick validates the text, appends the link and
 * calls tweet. tweet builds a twitter4j client from the app keys and the stored token and posts on
 * an AsyncTask. The result string id decides the toast and whether the screen finishes.
 */
package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.LoadingDialogFragment;
import jp.quatenex.linefortune.android.util.FragmentUtils;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

public class ShareTwitterActivity extends ShareTimelineActivity implements
		View.OnClickListener {

	/**
	 * Tweet length limit in characters used for all checks here.
	 */
	private final static int MESSAGE_MAX_LENGTH = 140;
	/**
	 * Characters reserved for the link, counted as a fixed-length shortened URL.
	 */
	private final static int TWITTER_SHORT_URL_LENGTH = 22;
	private final static int TWITTER_DUPLICATE_ERROR_CODE = 187;

	private String mWebUrl;

	/**
	 * With a link the limit leaves room for a space and the shortened URL, 140 - 1 - 22 = 117;
	 * without a link the full 140 is available.
	 */
	private int getMaxLength() {
		if (TextUtils.isEmpty(mWebUrl)) {
			return MESSAGE_MAX_LENGTH;
		} else {
			return MESSAGE_MAX_LENGTH - " ".length() - TWITTER_SHORT_URL_LENGTH;
		}
	}

	/**
	 * Passes TransitionType.MODAL as the request code; onActivityResult checks the stored token
	 * rather than this code.
	 */
	private void startAuthentication() {
		Intent intent = new Intent(this, TwitterOAuthActivity.class);
		startActivityForResult(intent, TransitionType.MODAL);
	}

	private void tweet(final String message) {
		final AccessToken accessToken = LFApplication.getInstance()
				.getTwitterAccessToken();

		// Without a token the user is sent to authenticate and nothing is posted; they must tap
		// send again afterwards.
		if (accessToken == null) {
			Toast.makeText(this, R.string.message_twitter_unautorized, Toast.LENGTH_LONG).show();
			startAuthentication();
			return;
		}

		switch (mServiceType) {
		case star:
		case cp:
		case onestep:
		case flowchart:
		case feature:
			GA.trackEventWithLabel(this, Category.SEND, Action.TAP, mItemCode);
			break;
		case forum:
			GA.trackEventWithLabel(this, Category.SEND, Action.TAP, String.valueOf(mEntryId));
			break;
		}
		
		ConfigurationBuilder confbuilder = new ConfigurationBuilder();
		confbuilder.setOAuthConsumerKey(getString(R.string.twitter_consumer_key));
		confbuilder.setOAuthConsumerSecret(getString(R.string.twitter_consumer_secret));
		confbuilder.setOAuthAccessToken(accessToken.getToken());
		confbuilder.setOAuthAccessTokenSecret(accessToken.getTokenSecret());

		TwitterFactory twFactory = new TwitterFactory(confbuilder.build());
		final Twitter instance = twFactory.getInstance();
		
		EasyTrackerUtils.sendEvent("star_result_share",	"click", "twitter_finish");

		// The task returns a string resource id rather than a status code, so onPostExecute can
		// show it directly.
		new AsyncTask<Void, Void, Integer>() {

			private final ShareTwitterActivity activity = ShareTwitterActivity.this;
			private final Twitter twitter = instance;
			private final String text = message;
			private LoadingDialogFragment loadingDialog;

			@Override
			protected void onPreExecute() {
				loadingDialog = LoadingDialogFragment.newInstance();
				FragmentUtils.showDialog(activity.getSupportFragmentManager(), loadingDialog);
			}

			@Override
			protected Integer doInBackground(Void... params) {
				return postStatus();
			}

			private Integer postStatus() {
				try {
					twitter.updateStatus(text);
					return R.string.message_share_success;
				} catch (TwitterException e) {
					// A 403 carrying the duplicate error code gets its own message; any other
					// Twitter failure maps to the generic failure text.
					if (e.getStatusCode() == 403
							&& e.getErrorCode() == TWITTER_DUPLICATE_ERROR_CODE) {
						return R.string.message_twitter_duplicated;
					} else {
						return R.string.message_twitter_failed;
					}
				}
			}

			@Override
			protected void onPostExecute(Integer status) {
				loadingDialog.dismissAllowingStateLoss();
				String message = activity.getString(status);
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				// Only success finishes with RESULT_OK; on failure the screen stays open with the
				// text intact.
				if (status == R.string.message_share_success) {
					activity.setResult(RESULT_OK);
					activity.finish();
				}
			}

		}.execute();
	}

	/**
	 * Leaves this screen when authentication did not produce a stored token, whatever the result
	 * code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AccessToken accessToken = LFApplication.getInstance().getTwitterAccessToken();
		if (accessToken == null) {
			finish();
		}
	}

	/**
	 * Replaces the parent's onClick entirely, so no timeline request is made here. The length
	 * check still matters because the prefilled text is set before the input filter is installed.
	 * Empty text is rejected.
	 */
	@Override
	public void onClick(View v) {
		int maxLength = getMaxLength();
		String message = mShareMessageEditText.getText().toString();
		if (message.length() > maxLength) {
			Toast.makeText(this, getString(R.string.message_max_length, maxLength), Toast.LENGTH_LONG).show();
		} else if (message.length() == 0) {
			Toast.makeText(this, getString(R.string.message_required, "コメント"), Toast.LENGTH_LONG).show();
		} else {
			InputMethodManager inputMethodManager =
        			(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    		inputMethodManager.hideSoftInputFromWindow(mShareMessageEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// The link is appended only after validation, so it uses the space reserved by
			// getMaxLength rather than the typed text's allowance.
			if (TextUtils.isEmpty(mWebUrl)) {
				tweet(message);
			} else {
				tweet(message + " " + mWebUrl);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mActivityTitleView.setTitle(getString(R.string.title_share_twitter));
        // Re-registers this activity as the send handler; either way the click reaches this
        // class's onClick.
        mActivityTitleView.setOnRightItemClickListener(this);

        Intent intent = getIntent();
		// Must be read before getMaxLength is used below.
		mWebUrl = intent.getStringExtra("web_url");
		
		int maxLength = getMaxLength();
		InputFilter[] filters = new InputFilter[1];
	    // Blocks typing past the limit, and the counter view shows the same number.
	    filters[0] = new InputFilter.LengthFilter(maxLength);
		mShareMessageEditText.setFilters(filters);
		mMaxCharCountView.setText(String.valueOf(maxLength));

		// Twitterアクセストークンを持っているかチェック
		AccessToken accessToken = LFApplication.getInstance()
				.getTwitterAccessToken();
		if (accessToken == null) {
			// 無い場合は、Twitterの認証画面に飛ばす
			startAuthentication();
		}
	}
	
	/**
	 * Records the same cancel event as the parent.
	 */
	@Override
	protected void sendCancelEvent() {
		GA.trackEvent(this, Category.CANCEL, Action.TAP);
	}
	
}
