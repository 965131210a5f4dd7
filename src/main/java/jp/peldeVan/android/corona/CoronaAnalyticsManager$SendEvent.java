/*
 * Lua function sendEvent: reads category, action and label strings plus an integer value from
 * arguments 1 to 4 and queues SendEventTask with them on the UI thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAnalyticsManager$SendEvent implements NamedJavaFunction {

	@Override
	public String getName() {
		return "sendEvent";
	}

	@Override
	public int invoke(LuaState L) {
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String category = L.checkString(1);
		String action = L.checkString(2);
		String label = L.checkString(3);
		// A non-numeric argument 4 raises a Lua error before anything is queued.
		int value = L.checkInteger(4);
		Runnable runnable = new SendEventTask(this, activity, category, action,
				label, value);
		activity.runOnUiThread(runnable);
		return 0;
	}
}
