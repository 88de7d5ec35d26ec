// Replacement for JNLua's LuaState, the Lua binding inside Corona. It keeps JNLua's stack API
// (1 is the first argument, negative counts from the top) and hands the Lua work on to LuaJ.
// Only the members that the plug-ins and the Corona stand-in call are here.
package com.naef.jnlua;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LuaState {
	/** Pseudo-index of the registry, where references are kept. */
	public static final int REGISTRYINDEX = -10000;

	private final Globals globals = JsePlatform.standardGlobals();
	private final LuaTable registry = new LuaTable();
	// The stack of the Java function that runs now; each call from Lua gets its own.
	private List<LuaValue> stack = new ArrayList<>();

	private LuaValue get(int index) {
		if (index == REGISTRYINDEX) {
			return registry;
		}
		int i = index > 0 ? index - 1 : stack.size() + index;
		return i >= 0 && i < stack.size() ? stack.get(i) : LuaValue.NONE;
	}

	private void push(LuaValue value) {
		stack.add(value);
	}

	private LuaValue popValue() {
		return stack.remove(stack.size() - 1);
	}

	private LuaValue wrap(final JavaFunction function) {
		return new VarArgFunction() {
			@Override
			public Varargs invoke(Varargs args) {
				List<LuaValue> caller = stack;
				stack = new ArrayList<>();
				for (int i = 1; i <= args.narg(); i++) {
					stack.add(args.arg(i));
				}
				try {
					int count = function.invoke(LuaState.this);
					return LuaValue.varargsOf(stack.subList(stack.size() - count, stack.size()).toArray(new LuaValue[0]));
				} catch (LuaError e) {
					throw e;
				} catch (RuntimeException e) {
					throw new LuaError(e);
				} finally {
					stack = caller;
				}
			}
		};
	}

	/** Compiles a chunk and pushes it as a function. */
	public void load(InputStream inputStream, String chunkname) throws IOException {
		// Only text chunks load here; JNLua also loads precompiled ones.
		push(globals.load(inputStream, chunkname, "t", globals));
	}

	/** Calls the function below the argCount arguments on top, leaving returnCount results (-1: all). */
	public void call(int argCount, int returnCount) {
		int base = stack.size() - argCount - 1;
		LuaValue function = stack.get(base);
		LuaValue[] args = stack.subList(base + 1, stack.size()).toArray(new LuaValue[0]);
		stack.subList(base, stack.size()).clear();
		// A Lua error escapes as LuaJ's LuaError, not JNLua's LuaRuntimeException.
		Varargs results = function.invoke(args);
		int count = returnCount < 0 ? results.narg() : returnCount;
		for (int i = 1; i <= count; i++) {
			push(results.arg(i));
		}
	}

	/**
	 * As luaL_register: puts the functions in the table at package.loaded[moduleName], else at the
	 * global that the dotted name gives, else in a new one; makes it both, and leaves it on the stack.
	 */
	public void register(String moduleName, NamedJavaFunction[] functions) {
		LuaValue loaded = globals.get("package").get("loaded");
		LuaValue parent = globals;
		String[] names = moduleName.split("\\.");
		for (int i = 0; i < names.length - 1; i++) {
			if (parent.get(names[i]).isnil()) {
				parent.set(names[i], new LuaTable());
			}
			parent = parent.get(names[i]);
		}
		String name = names[names.length - 1];
		LuaValue module = loaded.get(moduleName).istable() ? loaded.get(moduleName)
				: parent.get(name).istable() ? parent.get(name) : new LuaTable();
		loaded.set(moduleName, module);
		parent.set(name, module);
		for (NamedJavaFunction function : functions) {
			module.set(function.getName(), wrap(function));
		}
		push(module);
	}

	public void pushJavaFunction(JavaFunction function) {
		push(wrap(function));
	}

	public void pushString(String s) {
		push(LuaValue.valueOf(s));
	}

	public void pushBoolean(boolean b) {
		push(LuaValue.valueOf(b));
	}

	public void pushValue(int index) {
		push(get(index));
	}

	public void newTable() {
		push(new LuaTable());
	}

	public void getGlobal(String name) {
		push(globals.get(name));
	}

	public void getField(int index, String key) {
		push(get(index).get(key));
	}

	public void setField(int index, String key) {
		LuaValue table = get(index);
		table.set(key, popValue());
	}

	public void rawGet(int index, int key) {
		push(get(index).rawget(key));
	}

	/** Pops the top value into the table at index under a free integer key, and returns the key (-1 for nil). */
	public int ref(int index) {
		LuaValue table = get(index);
		LuaValue value = popValue();
		if (value.isnil()) {
			return -1;
		}
		int ref = 1;
		// Takes the lowest free key, while Lua's luaL_ref keeps a free list.
		while (!table.rawget(ref).isnil()) {
			ref++;
		}
		table.rawset(ref, value);
		return ref;
	}

	public void unref(int index, int ref) {
		get(index).rawset(ref, LuaValue.NIL);
	}

	/** Moves the top value to index, shifting the values above it up. */
	public void insert(int index) {
		LuaValue value = popValue();
		stack.add(index > 0 ? index - 1 : stack.size() + index + 1, value);
	}

	public void pop(int count) {
		stack.subList(stack.size() - count, stack.size()).clear();
	}

	public boolean isString(int index) {
		return get(index).isstring();
	}

	public boolean isBoolean(int index) {
		return get(index).isboolean();
	}

	public boolean isTable(int index) {
		return get(index).istable();
	}

	public boolean isFunction(int index) {
		return get(index).isfunction();
	}

	public String toString(int index) {
		LuaValue value = get(index);
		return value.isstring() ? value.tojstring() : null;
	}

	public boolean toBoolean(int index) {
		return get(index).toboolean();
	}

	/** Returns the string at index, or raises a Lua error when it is not one. */
	public String checkString(int index) {
		LuaValue value = get(index);
		if (!value.isstring()) {
			throw new LuaError("bad argument #" + index + " (string expected, got " + value.typename() + ")");
		}
		return value.tojstring();
	}
}
