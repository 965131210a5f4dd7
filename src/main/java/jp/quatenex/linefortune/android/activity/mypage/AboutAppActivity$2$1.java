/*
 * Success listener for the profile reset sent by AboutAppActivity$2. It reaches the activity
 * through owner and shows a short toast, without reading the session or response.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.widget.Toast;

import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class AboutAppActivity$2$1 implements Session.ResponseListener
{
	final AboutAppActivity$2 owner;

	AboutAppActivity$2$1(AboutAppActivity$2 owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(Session session, Response response)
	{
		Toast.makeText(owner.activity, "リセットしました", Toast.LENGTH_SHORT).show();
	}
}
