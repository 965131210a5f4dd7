/*
 * Lua function sendUserInfo: reads six string arguments and queues SendUserInfoTask with them on
 * the UI thread. In order, they are user id, exnum1, mail address, extel, exstr1 and birthday.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAnalyticsManager$SendUserInfo implements NamedJavaFunction {

	@Override
	public String getName() {
		return "sendUserInfo";
	}

	@Override
	public int invoke(LuaState L) {
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		// All six arguments are required. A missing one raises a Lua error and nothing is queued.
		String user_id = L.checkString(1);
		String user_exnum1 = L.checkString(2);
		String user_mailaddress = L.checkString(3);
		String user_extel = L.checkString(4);
		String user_exstr1 = L.checkString(5);
		String user_birthday = L.checkString(6);
		Runnable runnable = new SendUserInfoTask(this, activity, user_id, user_exnum1,
				user_mailaddress, user_extel, user_exstr1, user_birthday);
		activity.runOnUiThread(runnable);
		return 0;
	}
}
