/*
 * Lua function sendConversionForMobage: reads a string id from argument 1 and queues
 * SendConversionForMobageTask on the UI thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SendConversionForMobage implements NamedJavaFunction {

	@Override
	public String getName() {
		return "sendConversionForMobage";
	}

	@Override
	public int invoke(LuaState L) {

		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String mobage_id = L.checkString(1);
		// An empty id or a missing activity drops the call silently, and Lua still gets no return
		// values.
		if (activity != null && (mobage_id != null) && !("".equals(mobage_id))) {
			Runnable runnable = new SendConversionForMobageTask(this, activity,
					mobage_id);
			activity.runOnUiThread(runnable);
		}
		return 0;
	}
}
