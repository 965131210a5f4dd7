// Stand-in for JNLua's NamedJavaFunction (JNLua is not served): a Java function that Lua calls by name.
package com.naef.jnlua;

public interface NamedJavaFunction {
  String getName();

  int invoke(LuaState luaState);
}
