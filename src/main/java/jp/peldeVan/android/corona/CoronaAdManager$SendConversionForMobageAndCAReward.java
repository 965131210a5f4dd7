/*
 * Lua function sendConversionForMobageAndCAReward: reads a string id from argument 1 and queues
 * SendConversionForMobageAndCARewardTask, which sends it through
 * sendConversionForMobageWithCAReward on the UI thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SendConversionForMobageAndCAReward implements
		NamedJavaFunction {

	@Override
	public String getName() {
		return "sendConversionForMobageAndCAReward";
	}

	@Override
	public int invoke(LuaState L) {

		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String mobage_id = L.checkString(1);
		// An empty id or no activity skips the task entirely.
		if (activity != null && (mobage_id != null) && !("".equals(mobage_id))) {
			Runnable runnable = new SendConversionForMobageAndCARewardTask(
					this, activity, mobage_id);
			activity.runOnUiThread(runnable);
		}
		return 0;
	}
}
