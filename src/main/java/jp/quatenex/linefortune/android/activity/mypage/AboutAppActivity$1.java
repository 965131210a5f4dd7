/*
 * Click handler that logs the user out through FortuneUtils. It then sets the star-item
 * auto-register and favorite-service-tutorial-shown preferences to false, so both read off
 * afterward.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.PreferenceUtils;

class AboutAppActivity$1 implements View.OnClickListener
{
	final AboutAppActivity activity;

	AboutAppActivity$1(AboutAppActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		FortuneUtils.logout(activity);
		PreferenceUtils.setAutoRegisterForStarItem(false);
		PreferenceUtils.setFavoriteServiceTutorialShown(false);
	}
}
