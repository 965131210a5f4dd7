/*
 * Background task that follows an account on Twitter. doInBackground calls followUser, which shows
 * a loading dialog, calls createFriendship and returns the success or failure string resource id.
 * The raw onPostExecute casts that Object back to Integer and hands it to the typed overload. That
 * overload dismisses the dialog stored in the shared field and shows the message as a toast.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.os.AsyncTask;
import android.widget.Toast;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.fragment.LoadingDialogFragment;
import jp.quatenex.linefortune.android.util.FragmentUtils;

import twitter4j.Twitter;
import twitter4j.TwitterException;

class AboutAppActivity$4 extends AsyncTask
{
	final AboutAppActivity activity;

	private Integer followUser()
	{
		Integer result;
		try
		{
			dialog = LoadingDialogFragment.newInstance();
			FragmentUtils.showDialog(activity.getSupportFragmentManager(), dialog);
			twitter.createFriendship(activity.getString(R.string.official_twitter_name));
			result = Integer.valueOf(R.string.twitter_follow_success_message);
		} catch (TwitterException e)
		{
			result = Integer.valueOf(R.string.twitter_follow_failure_message);
		}
		return result;
	}

	private LoadingDialogFragment dialog;
	final Twitter twitter;

	AboutAppActivity$4(AboutAppActivity activity, Twitter twitter)
	{
		super();
		this.activity = activity;
		this.twitter = twitter;
	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return followUser();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		onPostExecute((Integer) result);
	}

	protected void onPostExecute(Integer result)
	{
		dialog.dismissAllowingStateLoss();
		String message = activity.getString(result.intValue());
		// The duration 1 equals Toast.LENGTH_LONG.
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
