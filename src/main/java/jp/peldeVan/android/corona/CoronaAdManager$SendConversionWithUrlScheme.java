/*
 * Lua function sendConversionWithUrlScheme: takes the same arguments as
 * sendConversionWithStartPageUrl, but its task also calls setUrlScheme with the activity's intent
 * after sending.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SendConversionWithUrlScheme implements NamedJavaFunction {

	@Override
	public String getName() {
		return "sendConversionWithUrlScheme";
	}

	@Override
	public int invoke(LuaState L) {

		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String url = L.checkString(1);
		String buid = L.checkString(2);

		// An empty URL or no activity skips both the conversion and the URL scheme step.
		if (activity != null && (url != null) && !("".equals(url))) {
			Runnable runnable = new SendConversionWithUrlSchemeTask(this,
					activity, buid, url);
			activity.runOnUiThread(runnable);
		}
		return 0;
	}

}
