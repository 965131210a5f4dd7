/*
 * Lua function setLtvCookie: builds a fresh AdManager and LtvManager for the current activity and
 * calls setLtvCookie directly on the calling thread, without runOnUiThread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import jp.peldeVan.android.AdManager;
import jp.peldeVan.android.LtvManager;

public class CoronaLtvManager$SetLtvCookie implements NamedJavaFunction {

	@Override
	public String getName() {
		return "setLtvCookie";
	}

	@Override
	public int invoke(LuaState L) {
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		// The AdManager is built directly rather than through createAdManager, so a serverUrl set
		// from Lua is not applied here.
		AdManager manager = new AdManager(activity);
		LtvManager ltvManager = new LtvManager(manager);
		ltvManager.setLtvCookie();
		return 0;
	}
}
