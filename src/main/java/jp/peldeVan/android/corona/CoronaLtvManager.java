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
  
  public final int invoke(LuaState luaState)
  {
    CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();
    int cvPoint = luaState.checkInteger(1);
    String buid = luaState.checkString(2);
    // A zero first argument skips the task, so sendLtvConversion(0, "x") sends nothing.
    if (cvPoint != 0) {
      coronaActivity.runOnUiThread(new SendLtvConversionTask(this, coronaActivity, buid, cvPoint));
    }
    return 0;
  }
}
