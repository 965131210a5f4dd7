// Stand-in for the Corona engine's environment (the Corona engine is not served): holds the activity
// that the engine runs in; an engine (or its example, LuaState.register) sets it.
package com.ansca.corona;

public final class CoronaEnvironment {
  private static CoronaActivity activity;

  private CoronaEnvironment() {
  }

  public static CoronaActivity getCoronaActivity() {
    return activity;
  }

  public static void setCoronaActivity(CoronaActivity coronaActivity) {
    activity = coronaActivity;
  }
}
