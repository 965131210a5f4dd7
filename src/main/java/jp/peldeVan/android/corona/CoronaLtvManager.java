/*
 * Lua function sendLtvConversion: reads an integer from argument 1 and a string from argument 2
 * and queues SendLtvConversionTask. ltvParams is the shared map that addLtvParam fills.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.Map;

public final class CoronaLtvManager 
  implements NamedJavaFunction
{
  static Map ltvParams;
  
  public final String getName()
  {
    return "sendLtvConversion";
  }
  
  public final int invoke(LuaState paramLuaState)
  {
    CoronaActivity localCoronaActivity = CoronaEnvironment.getCoronaActivity();
    int i = paramLuaState.checkInteger(1);
    String str = paramLuaState.checkString(2);
    // A zero first argument skips the task, so sendLtvConversion(0, "x") sends nothing.
    if (i != 0) {
      localCoronaActivity.runOnUiThread(new SendLtvConversionTask(this, localCoronaActivity, str, i));
    }
    return 0;
  }
}
