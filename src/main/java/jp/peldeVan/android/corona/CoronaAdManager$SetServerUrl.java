/*
 * Lua function setServerUrl: stores argument 1 in CoronaAdManager.serverUrl, which createAdManager
 * applies to every AdManager built later.
 */
package jp.peldeVan.android.corona;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAdManager$SetServerUrl implements NamedJavaFunction {

	@Override
	public String getName() {
		return "setServerUrl";
	}

	@Override
	public int invoke(LuaState L) {
		// This overwrites any earlier value. An empty string makes createAdManager skip
		// setServerUrl again.
		CoronaAdManager.serverUrl = L.checkString(1);
		if (CoronaAdManager.serverUrl != null) {
			if ("".equals(CoronaAdManager.serverUrl)) {
				return 0;
			}
		}
		return 0;
	}

}
