// Stand-in for Corona's CoronaRuntimeTaskDispatcher: queues tasks to the runtime, on the main looper.
package com.ansca.corona;

import android.os.Handler;
import android.os.Looper;

public class CoronaRuntimeTaskDispatcher {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final CoronaRuntime runtime;

	CoronaRuntimeTaskDispatcher(CoronaRuntime runtime) {
		this.runtime = runtime;
	}

	public void send(final CoronaRuntimeTask task) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				task.executeUsing(runtime);
			}
		});
	}
}
