// Stand-in for JNLua's LuaRuntimeException (JNLua is not served): a Lua error raised by a call.
package com.naef.jnlua;

public class LuaRuntimeException extends RuntimeException {
  public LuaRuntimeException(String message) {
    super(message);
  }
}
