// Stand-in for Corona's CoronaRuntimeTask: work that must run where the Lua state may be touched.
package com.ansca.corona;

public interface CoronaRuntimeTask {
	void executeUsing(CoronaRuntime runtime);
}
