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
  
  public static AdManager createAdManager(Context paramContext)
  {
    AdManager localAdManager = new AdManager(paramContext);
    // A null or empty serverUrl means setServerUrl is never called on the new AdManager.
    if (serverUrl != null) {
      if (!"".equals(serverUrl)) {
        localAdManager.setServerUrl(serverUrl);
      }
    }
    return localAdManager;
  }
  
  public final String getName()
  {
    return "sendConversion";
  }
  
  public final int invoke(LuaState paramLuaState)
  {
    CoronaActivity localCoronaActivity = CoronaEnvironment.getCoronaActivity();
    if (localCoronaActivity != null) {
      // Without an activity nothing is sent. Returning 0 pushes no values back to Lua.
      localCoronaActivity.runOnUiThread(new SendConversionTask(this, localCoronaActivity));
    }
    return 0;
  }
}
