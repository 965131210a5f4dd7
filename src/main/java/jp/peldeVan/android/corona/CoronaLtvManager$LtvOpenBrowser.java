/*
 * Lua function ltvOpenBrowser: reads a URL string from argument 1 and queues LtvOpenBrowserTask
 * with it on the UI thread. The string is not checked for emptiness here.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaLtvManager$LtvOpenBrowser implements NamedJavaFunction {

	@Override
	public String getName() {
		return "ltvOpenBrowser";
	}

	@Override
	public int invoke(LuaState luaState) {
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String url = luaState.checkString(1);
		Runnable runnable = new LtvOpenBrowserTask(this, activity, url);
		activity.runOnUiThread(runnable);
		return 0;
	}
}
