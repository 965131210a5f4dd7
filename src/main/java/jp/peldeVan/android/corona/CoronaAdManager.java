/*
 * Exposes sendConversion to Lua and builds the AdManager used by every conversion task in the
 * package. The static serverUrl is written by setServerUrl and applied to each AdManager created
 * afterwards.
 */
package jp.peldeVan.android.corona;

import android.content.Context;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import jp.peldeVan.android.AdManager;

public final class CoronaAdManager
  implements NamedJavaFunction
{
  static String serverUrl;
  
  public static AdManager createAdManager(Context context)
  {
    AdManager adManager = new AdManager(context);
    // A null or empty serverUrl means setServerUrl is never called on the new AdManager.
    if (serverUrl != null) {
      if (!"".equals(serverUrl)) {
        adManager.setServerUrl(serverUrl);
      }
    }
    return adManager;
  }
  
  public final String getName()
  {
    return "sendConversion";
  }
  
  public final int invoke(LuaState luaState)
  {
    CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();
    if (coronaActivity != null) {
      // Without an activity nothing is sent. Returning 0 pushes no values back to Lua.
      coronaActivity.runOnUiThread(new SendConversionTask(this, coronaActivity));
    }
    return 0;
  }
}
