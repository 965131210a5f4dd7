/*
 * Lua function sendPurchaseEvent: reads nine positional arguments and queues SendPurchaseEventTask
 * with them on the UI thread. In order, they are order id, product id, name, category, currency,
 * payment method, price, count and release version.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaAnalyticsManager$SendPurchaseEvent implements NamedJavaFunction {

	@Override
	public String getName() {
		return "sendPurchaseEvent";
	}

	@Override
	public int invoke(LuaState L) {

		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		String order_id = L.checkString(1);
		String product_id = L.checkString(2);
		String product_name = L.checkString(3);
		String product_category = L.checkString(4);
		String currency = L.checkString(5);
		String payment_method = L.checkString(6);
		// Price is read as a double and the count as an int, so price 1.99 and count 3 arrive as
		// 1.99 and 3. An argument of the wrong type aborts with a Lua error.
		double price = L.checkNumber(7);
		int numbers = L.checkInteger(8);
		String release_version = L.checkString(9);
		Runnable runnable = new SendPurchaseEventTask(this, activity, order_id, product_id,
				product_name, product_category, currency, payment_method, price,
				numbers, release_version);
		activity.runOnUiThread(runnable);
		return 0;
	}
}
