/*
 * Lua function sendUserIdForMobage: reads a user id from argument 1 and queues
 * SendUserIdForMobageTask, which sends it through an AdManager from createAdManager.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SendUserIdForMobage implements NamedJavaFunction {

	@Override
	public String getName() {
		return "sendUserIdForMobage";
	}

	@Override
	public int invoke(LuaState L) {
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String userId = L.checkString(1);
		// With an empty id or no activity, nothing is queued.
		if (activity != null && (userId != null) && !("".equals(userId))) {
			Runnable runnable = new SendUserIdForMobageTask(this, activity,
					userId);
			activity.runOnUiThread(runnable);
		}
		return 0;
	}
}
