/*
 * Lua function sendConversionWithStartPageUrl: reads a URL (argument 1) and a buid (argument 2)
 * and queues SendConversionWithStartPageUrlTask on the UI thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SendConversionWithStartPageUrl implements
		NamedJavaFunction {

	@Override
	public String getName() {
		return "sendConversionWithStartPageUrl";
	}

	@Override
	public int invoke(LuaState L) {

		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String url = L.checkString(1);
		String buid = L.checkString(2);
		if (activity != null && (url != null) && !("".equals(url))) {
			// The task's third constructor parameter receives buid and the fourth receives url.
			// The task's value field therefore holds the buid and startPageUrl holds the URL.
			Runnable runnable = new SendConversionWithStartPageUrlTask(this,
					activity, buid, url);
			activity.runOnUiThread(runnable);
		}
		return 0;
	}
}
