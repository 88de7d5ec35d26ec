// Stand-in for Corona's CoronaRuntime: one Lua state whose require "plugin.X" loads plugin.X.LuaLoader.
package com.ansca.corona;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CoronaRuntime {
	private final LuaState luaState = new LuaState();

	CoronaRuntime() {
		// As Corona does, require looks for a Java class NAME.LuaLoader, and calls its invoke with the name.
		JavaFunction searcher = new JavaFunction() {
			@Override
			public int invoke(LuaState L) {
				String name = L.checkString(1);
				try {
					L.pushJavaFunction((JavaFunction) Class.forName(name + ".LuaLoader").getDeclaredConstructor().newInstance());
				} catch (ReflectiveOperationException e) {
					L.pushString("\n\tno class '" + name + ".LuaLoader'");
				}
				return 1;
			}
		};
		try {
			luaState.load(new ByteArrayInputStream("table.insert(package.searchers, ...)".getBytes(StandardCharsets.UTF_8)), "=corona");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		luaState.pushJavaFunction(searcher);
		luaState.call(1, 0);
	}

	public LuaState getLuaState() {
		return luaState;
	}
}
