/*
 * Lua function sendConversionViaCAReward: reads a reward key from argument 1 and queues
 * SendConversionViaCARewardTask, which calls sendConversionWithCAReward with it.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SendConversionViaCAReward implements NamedJavaFunction {

	@Override
	public String getName() {
		return "sendConversionViaCAReward";
	}

	@Override
	public int invoke(LuaState L) {

		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String ca_reward_key = L.checkString(1);
		// An empty key or no activity drops the request without raising a Lua error.
		if (activity != null && (ca_reward_key != null)
				&& !("".equals(ca_reward_key))) {
			Runnable runnable = new SendConversionViaCARewardTask(this,
					activity, ca_reward_key);
			activity.runOnUiThread(runnable);
		}
		return 0;
	}
}
