/*
 * Error listener for the profile reset request. It reaches the activity through owner and shows a
 * short failure toast. The session, status and VolleyError are never inspected, so every failure
 * produces the same message.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.widget.Toast;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.client.session.Session;

class AboutAppActivity$2$2 implements Session.ErrorResponseListener
{
	final AboutAppActivity$2 owner;

	AboutAppActivity$2$2(AboutAppActivity$2 owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError error)
	{
		Toast.makeText(owner.activity, "リセットに失敗しました", Toast.LENGTH_SHORT).show();
	}
}
