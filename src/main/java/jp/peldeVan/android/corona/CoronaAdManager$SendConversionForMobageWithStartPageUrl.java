/*
 * Lua function sendConversionForMobageWithStartPageUrl: reads an id and a start page URL and hands
 * both, unchecked, to SendConversionForMobageWithStartPageUrlTask on the UI thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SendConversionForMobageWithStartPageUrl implements
		NamedJavaFunction {

	@Override
	public String getName() {
		return "sendConversionForMobageWithStartPageUrl";
	}

	@Override
	public int invoke(LuaState L) {

		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String mobage_id = L.checkString(1);
		String url = L.checkString(2);
		// Unlike the sibling functions, neither string is tested for emptiness. Only a missing
		// activity stops the call.
		if (activity != null) {
			Runnable runnable = new SendConversionForMobageWithStartPageUrlTask(
					this, activity, mobage_id, url);
			activity.runOnUiThread(runnable);
		}
		return 0;
	}
}
