/*
 * Lua function sendEndSession: takes no arguments and queues SendEndSessionTask, which reports the
 * session end for the current Corona activity on the UI thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAnalyticsManager$SendEndSession implements NamedJavaFunction {

	@Override
	public String getName() {
		return "sendEndSession";
	}

	@Override
	public int invoke(LuaState L) {
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		if (activity == null) {
			return 0;
		}
		Runnable runnable = new SendEndSessionTask(this, activity);
		activity.runOnUiThread(runnable);
		return 0;
	}
}
