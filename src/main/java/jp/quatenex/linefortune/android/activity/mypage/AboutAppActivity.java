/*
 * Shows the about-app screen. onCreate inflates the layout, lets ButterKnife wire the five menu
 * rows to onClickMenu and fills in the installed version name. When AppConfig.isReal() is false,
 * it also reveals three extra buttons through showTestMenus. onClickMenu logs analytics and then
 * opens a view intent, the Twitter OAuth screen or a WebViewActivity page. The Twitter row starts
 * with request code 119. onActivityResult matches that code with RESULT_OK and builds a twitter4j
 * client from string-resource consumer credentials and the token held by LFApplication. It then
 * follows the account on a background AsyncTask, which ends with a toast.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;

import java.io.File;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.FavoriteServiceResultCache;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TwitterOAuthActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.LoadingDialogFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.PreferenceUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class AboutAppActivity extends BaseActivity
{

	/**
	 * Reads the versionName of this app's own package from PackageManager. If the lookup throws
	 * NameNotFoundException it returns the empty string, so the version label shows blank instead
	 * of the screen failing.
	 */
	private String getVersionName()
	{
		String versionName = "";

		PackageManager packageManager = getPackageManager();

		try
		{
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException exception)
		{
			versionName = "";
		}

		return versionName;
	}

	/**
	 * Makes three hidden buttons visible and gives each a handler: logout plus resetting two
	 * preference flags, a server-side profile reset reported by toast, and a cache clear. One
	 * local variable is reused, so each button must be found, shown and given its listener before
	 * the next lookup replaces it.
	 */
	private void showTestMenus()
	{
		Button debugButton = findViewById(R.id.about_app_action_logout);
		debugButton.setVisibility(View.VISIBLE);

		debugButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Logs out first, then sets both flags to false, so the star-item auto-register
				// and the favorite-service tutorial flag start from off.
				FortuneUtils.logout(AboutAppActivity.this);
				PreferenceUtils.setAutoRegisterForStarItem(false);
				PreferenceUtils.setFavoriteServiceTutorialShown(false);
			}
		});

		debugButton = findViewById(R.id.about_app_action_reset);
		debugButton.setVisibility(View.VISIBLE);

		debugButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The request is handed off with two listeners, one reporting success and one
				// reporting failure with a short toast.
				FortuneClient
						.memberProfileReset()
						.execute(
								new Session.ResponseListener()
								{
									@Override
									public void onResponse(Session session, Response response)
									{
										Toast.makeText(AboutAppActivity.this,
												"リセットしました",
												Toast.LENGTH_SHORT)
												.show();
									}
								},
								new Session.ErrorResponseListener()
								{
									@Override
									public void onError(Session session, LFApiStatus status,
											VolleyError error)
									{
										Toast.makeText(AboutAppActivity.this,
												"リセットに失敗しました",
												Toast.LENGTH_SHORT)
												.show();
									}
								}
						);

			}
		});

		debugButton = findViewById(R.id.about_app_action_cache_clear);
		debugButton.setVisibility(View.VISIBLE);

		debugButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each file is deleted only if it exists, so a missing file counts as cleared. The
				// first delete that fails shows the failure toast and returns, which leaves the
				// later files and the in-memory cache untouched.
				File file = new File(getFilesDir(), "FavoriteServiceResultCache.dat");
				if (file.exists() && !file.delete())
				{
					Toast.makeText(AboutAppActivity.this,
							"キャッシュクリアに失敗しました",
							Toast.LENGTH_SHORT)
							.show();
					return;
				}

				file = new File(getFilesDir(), "FortuneTopResultCache.dat");
				if (file.exists() && !file.delete())
				{
					Toast.makeText(AboutAppActivity.this,
							"キャッシュクリアに失敗しました",
							Toast.LENGTH_SHORT)
							.show();
					return;
				}

				file = new File(getFilesDir(), "ForumTopResultCache.dat");
				if (file.exists() && !file.delete())
				{
					Toast.makeText(AboutAppActivity.this,
							"キャッシュクリアに失敗しました",
							Toast.LENGTH_SHORT)
							.show();
					return;
				}

				// Reached only when all three files are absent or deleted, so the disk copies and
				// the in-memory cache are cleared together.
				FavoriteServiceResultCache.getInstance().clear();

				Toast.makeText(AboutAppActivity.this,
						"キャッシュクリアしました",
						Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	/**
	 * Empty override: nothing on this screen is reloaded.
	 */
	@Override
	public void reloadContent()
	{
	}

	/**
	 * Click target for the five menu rows; it dispatches on the view id. An id outside the switch
	 * does nothing, and intent stays null.
	 */
	public void onClickMenu(View v)
	{
		Intent intent = null;

		switch (v.getId())
		{
		case R.id.about_app_action_line_business:
			// This row sends both an EasyTracker event and a GA event. It then opens the official
			// account URL with ACTION_VIEW, leaving the system to choose the handler.
			EasyTrackerUtils.sendEvent("mypage", "click", "account_add");

			GA.trackEvent(this, Category.ADD_OFFICIAL_ACCOUNT, Action.TAP);

			intent = new Intent(Intent.ACTION_VIEW);

			intent.setData(Uri.parse(AppConfig.OFFICIAL_ACCOUNT_URL));
			startActivity(intent);
			break;

		case R.id.about_app_action_follow_on_twitter:
			GA.trackEvent(this, Category.FOLLOW_TWITTER, Action.TAP);
			intent = new Intent(this, TwitterOAuthActivity.class);
			// Request code 119 must match the check in onActivityResult; the follow only happens
			// there, after this screen returns RESULT_OK.
			startActivityForResult(intent, 119, LFIntent.TransitionType.SLIDE);
			break;

		case R.id.about_app_action_help:
			GA.trackScreen("ヘルプ");

			// The three web rows differ only in the screen name tracked and the load_url extra
			// handed to WebViewActivity.
			intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("load_url", "https://help.example/app/android/sp?lang=ja");
			startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
			break;

		case R.id.about_app_action_terms:
			GA.trackScreen("利用規約");

			intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("load_url", AppConfig.TERMS_URL);
			startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
			break;

		case R.id.about_app_action_privacy:
			GA.trackScreen("プライバシーポリシー");

			intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("load_url", AppConfig.PRIVACY_URL);
			startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setContentView must run before ButterKnife.inject and every findById, because those look
		// up views in the inflated layout. inject also attaches the onClickMenu listeners, so
		// skipping it leaves the menu rows inert.
		setContentView(R.layout.activity_about_app);
		ButterKnife.inject(this);
		ActivityTitleView activityTitleView = ButterKnife.findById(this, R.id.activity_title_view);
		activityTitleView.setRightActivity(this);
		TextView versionTextView = ButterKnife.findById(this, R.id.about_app_version_name);
		versionTextView.setText(getVersionName());

		// テスト用のメニューを表示化の場合
		if (!AppConfig.isReal())
		{
			showTestMenus();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a result with request code 119 and RESULT_OK goes further; any other code, or a
		// cancel, ends after super.
		super.onActivityResult(requestCode, resultCode, data);

		// 119: request code of the Twitter OAuth screen
		if (requestCode == 119 && resultCode == Activity.RESULT_OK)
		{
			LFApplication application = LFApplication.getInstance();
			// The token is read from the application object, not from the result Intent, so data
			// is not used here.
			AccessToken twitterAccessToken = application.getTwitterAccessToken();
			ConfigurationBuilder builder = new ConfigurationBuilder();

			builder.setOAuthConsumerKey(getString(R.string.twitter_consumer_key));
			builder.setOAuthConsumerSecret(getString(R.string.twitter_consumer_secret));
			builder.setOAuthAccessToken(twitterAccessToken.getToken());
			builder.setOAuthAccessTokenSecret(twitterAccessToken.getTokenSecret());
			Configuration configuration = builder.build();

			TwitterFactory twitterFactory = new TwitterFactory(configuration);

			final Twitter twitter = twitterFactory.getInstance();

			// The dialog field is assigned in onPreExecute on the UI thread and dismissed in
			// onPostExecute, so onPostExecute depends on onPreExecute having run. The task
			// returns a string resource id, either the success or the failure message, which
			// onPostExecute turns into a long toast.
			new AsyncTask<Void, Void, Integer>()
			{
				private LoadingDialogFragment dialog;

				@Override
				protected void onPreExecute()
				{
					dialog = LoadingDialogFragment.newInstance();
					FragmentUtils.showDialog(getSupportFragmentManager(), dialog);
				}

				@Override
				protected Integer doInBackground(Void... params)
				{
					try
					{
						// Follows the account whose screen name is the official_twitter_name
						// resource. Any TwitterException, including a network error, selects the
						// failure message; other exceptions are not caught.
						twitter.createFriendship(getString(R.string.official_twitter_name));
						return R.string.twitter_follow_success_message;
					}
					catch (TwitterException exception)
					{
						return R.string.twitter_follow_failure_message;
					}
				}

				@Override
				protected void onPostExecute(Integer result)
				{
					dialog.dismissAllowingStateLoss();

					String message = getString(result);
					Toast.makeText(AboutAppActivity.this, message, Toast.LENGTH_LONG).show();
				}
			}.execute();
		}
	}
}
