/*
 * Lua function sendStartSession: records which class called invoke and queues
 * SendStartSessionTask, which reports a session start for that class name on the UI thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public final class CoronaAnalyticsManager   
  implements NamedJavaFunction
{
  public final String getName() { return "sendStartSession"; }

  public final int invoke(LuaState luaState)
  {
    CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();
    // class name of the caller of invoke
    String callerClassName = new Throwable().getStackTrace()[1].getClassName();
    // The name is captured before queuing because the task's own stack, on the UI thread, would
    // not show this caller.
    coronaActivity.runOnUiThread(new SendStartSessionTask(this, callerClassName, coronaActivity));
    return 0;
  }
}
