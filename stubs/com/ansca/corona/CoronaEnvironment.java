// Stand-in for Corona's CoronaEnvironment: the running activity and the runtime's listeners.
package com.ansca.corona;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CoronaEnvironment {
	private static CoronaActivity coronaActivity;
	private static Context applicationContext;
	private static final List<CoronaRuntimeListener> runtimeListeners = new ArrayList<>();

	private CoronaEnvironment() {
	}

	static void setCoronaActivity(CoronaActivity activity) {
		coronaActivity = activity;
		if (activity != null) {
			applicationContext = activity.getApplicationContext();
		}
	}

	/** The running activity, or null when there is none. */
	public static CoronaActivity getCoronaActivity() {
		return coronaActivity;
	}

	public static Context getApplicationContext() {
		return applicationContext;
	}

	public static void addRuntimeListener(CoronaRuntimeListener listener) {
		runtimeListeners.add(listener);
	}

	/** A copy, so that a listener added while they are told (by a require) does not upset the loop. */
	static List<CoronaRuntimeListener> getRuntimeListeners() {
		return new ArrayList<>(runtimeListeners);
	}

	static void removeRuntimeListeners() {
		runtimeListeners.clear();
	}
}
