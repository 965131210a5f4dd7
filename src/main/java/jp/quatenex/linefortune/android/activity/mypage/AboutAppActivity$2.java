/*
 * Click handler that sends the member-profile reset request. It passes itself as owner to both
 * result listeners, which use its activity field to show their toasts.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import jp.quatenex.linefortune.client.FortuneClient;

class AboutAppActivity$2 implements View.OnClickListener
{
	final AboutAppActivity activity;

	AboutAppActivity$2(AboutAppActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		FortuneClient
				.memberProfileReset()
				.execute(
						new AboutAppActivity$2$1(this),
						new AboutAppActivity$2$2(this));
	}
}
