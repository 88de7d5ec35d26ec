// Stand-in for JNLua's JavaFunction, the Lua binding inside Corona: a Java function that Lua calls.
package com.naef.jnlua;

public interface JavaFunction {
	/** Called with the function's arguments at stack indices 1..n; returns how many values it left on top. */
	int invoke(LuaState luaState);
}
