/*
 * Lua function addLtvParam: stores one non-empty key/value string pair in the shared
 * CoronaLtvManager.ltvParams map, creating the map on first use.
 */
package jp.peldeVan.android.corona;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.HashMap;

public class CoronaLtvManager$AddLtvParam implements NamedJavaFunction {

	@Override
	public String getName() {
		return "addLtvParam";
	}

	@Override
	public int invoke(LuaState L) {
		String key = L.checkString(1);
		String value = L.checkString(2);
		if (key != null) {
			if (value != null) {
				if (!"".equals(key)) {
					if (!"".equals(value)) {
						// ltvParams stays null until a valid pair arrives. A repeated key replaces
						// its earlier value.
						if (CoronaLtvManager.ltvParams == null) {
							CoronaLtvManager.ltvParams = new HashMap();
						}
						CoronaLtvManager.ltvParams.put(key, value);
						new StringBuilder("AddParam key : ").append(key)
								.append(", value : ").append(value);
					}
				}
			}
		}
		return 0;
	}
}
