/*
 * Runs PIN-based OAuth sign-in with Twitter through twitter4j. onCreate finishes at once if the
 * application already holds an access token. Otherwise it builds a client from the consumer key
 * and secret resources, and startAuthentication fetches a request token in the background and
 * opens its authorization URL in TwitterOAuthWebViewActivity. When that screen returns, a 201
 * result closes this one, and any other result shows the PIN form. Tapping authorize sends the PIN
 * to fetchAccessToken, which exchanges it using the stored request token, saves the access token
 * in LFApplication and finishes.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.StringUtils;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterOAuthActivity extends TitleBarActivity implements OnClickListener {

	private View mRoot;

	EditText mPinCode;

	/**
	 * Set by startAuthentication on a worker thread and read later by fetchAccessToken; a PIN can
	 * only be exchanged with the request token it was issued for.
	 */
	RequestToken mRequestToken;

	Twitter mTwitter;

	private void fetchAccessToken(String PIN) {
		new AsyncTask<String, Void, AccessToken>() {
			@Override
			protected AccessToken doInBackground(String... params) {
				AccessToken token = null;
				try {
					onStartLoading();
					// If this throws a TwitterException, token stays null, and onPostExecute shows
					// the failure toast.
					token = mTwitter.getOAuthAccessToken(mRequestToken, params[0]);
				} catch (TwitterException twitterException) {
				}
				return token;
			}

			protected void onPostExecute(AccessToken result) {
				onFinishLoading();
				// Only success sets RESULT_OK; on failure the caller gets the default canceled
				// result, and the screen finishes in both cases.
				if (result != null) {
					LFApplication.getInstance().setTwitterAccessToken(result);
					setResult(RESULT_OK);
				} else {
					Toast.makeText(TwitterOAuthActivity.this, R.string.error_twitter_failed_access_token, Toast.LENGTH_SHORT)
					.show();
				}

				// onActivityResult forced the keyboard visible, so it is hidden here before the
				// screen finishes.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mPinCode.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				
				finish();
			}
		}.execute(PIN);
	}

	private void startAuthentication() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String urlStr = null;
				try {
					mRequestToken = mTwitter.getOAuthRequestToken();
					// A null URL means the request-token step failed, and onPostExecute then
					// closes this screen with a toast.
					urlStr = mRequestToken.getAuthorizationURL();
				} catch (TwitterException twitterException) {
				}
				return urlStr;
			}

			protected void onPostExecute(String result) {
				if (result != null) {
					Intent intent = new Intent(TwitterOAuthActivity.this, TwitterOAuthWebViewActivity.class);
					// TwitterOAuthWebViewActivity reads the URL under this same extra key.
					intent.putExtra("twitter_authenticate", result);
					// LFIntent.TransitionType.MODAL serves as the request code; onActivityResult
					// ignores it and checks only the result code.
					startActivityForResult(intent, LFIntent.TransitionType.MODAL);
					overridePendingTransition(0, 0);
				} else {
					Toast.makeText(TwitterOAuthActivity.this, R.string.error_twitter_failed_request_token, Toast.LENGTH_SHORT)
							.show();
					finish();
				}
			}
		}.execute();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 201: the web view was closed
		if (resultCode == 201) {
			finish();
		} else {
			mRoot.setVisibility(View.VISIBLE);
			mPinCode.requestFocus();
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// An empty PIN after stripping whitespace, such as input made only of spaces, gets a toast
		// and is never sent.
		String PIN = StringUtils.stripWhitespace(mPinCode.getText().toString());
		if (TextUtils.isEmpty(PIN)) {
			Toast.makeText(this, getString(R.string.error_empty_text, "PIN"), Toast.LENGTH_SHORT).show();
		} else {
			fetchAccessToken(PIN);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An existing token skips the whole flow; the return keeps the code below from touching
		// views that were never inflated.
		if (LFApplication.getInstance().getTwitterAccessToken() != null) {
			setResult(RESULT_OK);
			finish();
			return;
		}
		
		setContentView(R.layout.twitter_oauth);

		mRoot = findViewById(R.id.root);
		mPinCode = findViewById(R.id.pin_code);

		setTitleBarTheme(ThemeType.STAR);
		setTitleBarText(R.string.social_twitter_oauth);

		findViewById(R.id.authorize).setOnClickListener(this);

		ConfigurationBuilder confbuilder = new ConfigurationBuilder();
		Configuration configuration = confbuilder
				.setOAuthConsumerKey(getString(R.string.TWITTER_CONSUMER_KEY))
				.setOAuthConsumerSecret(getString(R.string.TWITTER_CONSUMER_SECRET)).build();
		mTwitter = (new TwitterFactory(configuration)).getInstance();

		// Runs last because the background task needs mTwitter, which is built just above.
		startAuthentication();
	}

	@Override
	public void reloadContent() {
	}

	@Override
	protected void onTitleBarRightButtonClick(View v) {
		// The base call records the tap, sets result 201 and finishes, so the caller treats it as
		// the flow being closed.
		super.onTitleBarRightButtonClick(v);

		// to prevent the keyboard remains
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
