// Stand-in for Corona's CoronaActivity, the game engine's activity: it makes the runtime, runs
// main.lua from the app's assets, tells the runtime listeners of its life and holds the overlay view.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.naef.jnlua.LuaState;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CoronaActivity extends Activity {
	private FrameLayout overlayView;
	private CoronaRuntime runtime;
	private CoronaRuntimeTaskDispatcher runtimeTaskDispatcher;
	private boolean suspended;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overlayView = new FrameLayout(this);
		setContentView(overlayView);
		CoronaEnvironment.setCoronaActivity(this);
		runtime = new CoronaRuntime();
		runtimeTaskDispatcher = new CoronaRuntimeTaskDispatcher(runtime);
		for (CoronaRuntimeListener listener : CoronaEnvironment.getRuntimeListeners()) {
			listener.onLoaded(runtime);
		}
		LuaState L = runtime.getLuaState();
		try (InputStream main = getAssets().open("main.lua")) {
			L.load(main, "main.lua");
			L.call(0, 0);
		} catch (FileNotFoundException e) {
			// No main.lua: nothing to run.
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		for (CoronaRuntimeListener listener : CoronaEnvironment.getRuntimeListeners()) {
			listener.onStarted(runtime);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		suspended = true;
		for (CoronaRuntimeListener listener : CoronaEnvironment.getRuntimeListeners()) {
			listener.onSuspended(runtime);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (suspended) {
			suspended = false;
			for (CoronaRuntimeListener listener : CoronaEnvironment.getRuntimeListeners()) {
				listener.onResumed(runtime);
			}
		}
	}

	@Override
	protected void onDestroy() {
		for (CoronaRuntimeListener listener : CoronaEnvironment.getRuntimeListeners()) {
			listener.onExiting(runtime);
		}
		CoronaEnvironment.removeRuntimeListeners();
		CoronaEnvironment.setCoronaActivity(null);
		super.onDestroy();
	}

	public FrameLayout getOverlayView() {
		return overlayView;
	}

	public CoronaRuntimeTaskDispatcher getRuntimeTaskDispatcher() {
		return runtimeTaskDispatcher;
	}

	/** The window's display cutout, or null when it has none. */
	public DisplayCutout getDisplayCutout() {
		WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
		return insets == null ? null : insets.getDisplayCutout();
	}
}
