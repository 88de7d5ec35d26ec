// Stand-in for Corona's CoronaLua helpers: listener references and events.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

public final class CoronaLua {
	public static final int REFNIL = -1;

	private CoronaLua() {
	}

	/** True for a function, or for a table that holds a function under name. */
	public static boolean isListener(LuaState L, int index, String name) {
		if (L.isFunction(index)) {
			return true;
		}
		if (!L.isTable(index)) {
			return false;
		}
		L.getField(index, name);
		boolean listener = L.isFunction(-1);
		L.pop(1);
		return listener;
	}

	/** Keeps the value at index and returns its reference. */
	public static int newRef(LuaState L, int index) {
		L.pushValue(index);
		return L.ref(LuaState.REGISTRYINDEX);
	}

	public static void deleteRef(LuaState L, int ref) {
		if (ref != REFNIL) {
			L.unref(LuaState.REGISTRYINDEX, ref);
		}
	}

	/** Pushes an event table whose field name is name. */
	public static void newEvent(LuaState L, String name) {
		L.newTable();
		L.pushString(name);
		L.setField(-2, "name");
	}

	/** Pops the event on top and calls the listener that ref holds with it. */
	public static void dispatchEvent(LuaState L, int ref, int nresults) {
		L.rawGet(LuaState.REGISTRYINDEX, ref);
		if (L.isFunction(-1)) {
			L.insert(-2);
			L.call(1, nresults);
			return;
		}
		if (L.isTable(-1)) {
			// A table listener: its function under the event's name, called as a method.
			L.getField(-2, "name");
			String name = L.toString(-1);
			L.pop(1);
			L.getField(-1, name);
			if (L.isFunction(-1)) {
				L.insert(-3);
				L.insert(-2);
				L.call(2, nresults);
				return;
			}
			L.pop(1);
		}
		L.pop(2);
		throw new IllegalStateException("No listener for reference " + ref);
	}
}
