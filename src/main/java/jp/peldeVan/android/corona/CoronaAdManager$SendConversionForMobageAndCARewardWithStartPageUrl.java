/*
 * Lua function sendConversionForMobageAndCARewardWithStartPageUrl: takes an id (argument 1) and a
 * start page URL (argument 2) and queues a task that passes both to
 * sendConversionForMobageWithCAReward.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SendConversionForMobageAndCARewardWithStartPageUrl
		implements NamedJavaFunction {

	@Override
	public String getName() {
		return "sendConversionForMobageAndCARewardWithStartPageUrl";
	}

	@Override
	public int invoke(LuaState L) {

		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String mobage_id = L.checkString(1);
		String url = L.checkString(2);
		// Only the URL is checked for emptiness here, so an empty id still goes through.
		if (activity != null && (url != null) && !("".equals(url))) {
			Runnable runnable = new SendConversionForMobageAndCARewardWithStartPageUrlTask(
					this, activity, mobage_id, url);
			activity.runOnUiThread(runnable);
		}
		return 0;
	}
}
