// Stand-in for JNLua's LuaState (JNLua and a Lua engine are not served). It plays the engine's part
// in one small way: a plug-in's functions are registered by name and called with the arguments a
// Lua script would pass (1-based, as in Lua); the check* methods read them as Lua would.
package com.naef.jnlua;

import java.util.HashMap;
import java.util.Map;

public class LuaState {
  private final Map<String, NamedJavaFunction> functions = new HashMap<>();
  private Object[] arguments = new Object[0];

  /** Registers the plug-in's functions, as the engine's require of a plug-in does. */
  public void register(NamedJavaFunction... namedFunctions) {
    for (NamedJavaFunction function : namedFunctions) {
      functions.put(function.getName(), function);
    }
  }

  /** Calls a registered function with the given arguments; returns how many values it pushed. */
  public int call(String name, Object... args) {
    NamedJavaFunction function = functions.get(name);
    if (function == null) {
      throw new LuaRuntimeException("attempt to call a nil value (field '" + name + "')");
    }
    arguments = args;
    return function.invoke(this);
  }

  private Object argument(int index, String type) {
    if (index < 1 || index > arguments.length || arguments[index - 1] == null) {
      throw new LuaRuntimeException("bad argument #" + index + " (" + type + " expected, got no value)");
    }
    return arguments[index - 1];
  }

  public String checkString(int index) {
    Object value = argument(index, "string");
    if (value instanceof String || value instanceof Number) {
      return String.valueOf(value);
    }
    throw new LuaRuntimeException("bad argument #" + index + " (string expected)");
  }

  public double checkNumber(int index) {
    Object value = argument(index, "number");
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    try {
      return Double.parseDouble(String.valueOf(value));
    } catch (NumberFormatException e) {
      throw new LuaRuntimeException("bad argument #" + index + " (number expected)");
    }
  }

  public int checkInteger(int index) {
    return (int) checkNumber(index);
  }
}
