/*
 * Lua function sendConversionViaCARewardWithBuid: reads a reward key and a buid and queues a task
 * that passes both to sendConversionWithCAReward.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SendConversionViaCARewardWithBuid implements
		NamedJavaFunction {

	@Override
	public String getName() {
		return "sendConversionViaCARewardWithBuid";
	}

	@Override
	public int invoke(LuaState L) {

		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String ca_reward_key = L.checkString(1);
		String buid = L.checkString(2);
		// Only the key must be non-empty, so an empty buid string is still passed on.
		if (activity != null && (ca_reward_key != null)
				&& !("".equals(ca_reward_key))) {
			Runnable runnable = new SendConversionViaCARewardWithBuidTask(
					this, activity, ca_reward_key, buid);
			activity.runOnUiThread(runnable);
		}
		return 0;
	}
}
