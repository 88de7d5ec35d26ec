package plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;

/** A test's rule: a CoronaActivity started as the app starts it, with its Lua state at hand for the test's Lua. */
public class RunningCorona extends ExternalResource {
	public ActivityController<CoronaActivity> controller;
	public LuaState L;

	@Override
	protected void before() {
		// The listener must be added before setup, because onCreate reports onLoaded; added later,
		// L would stay null. The activity drops every listener when destroyed, so each test adds
		// its own.
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {
			@Override
			public void onLoaded(CoronaRuntime runtime) {
				L = runtime.getLuaState();
			}

			@Override
			public void onStarted(CoronaRuntime runtime) {
			}

			@Override
			public void onSuspended(CoronaRuntime runtime) {
			}

			@Override
			public void onResumed(CoronaRuntime runtime) {
			}

			@Override
			public void onExiting(CoronaRuntime runtime) {
			}
		});
		controller = Robolectric.buildActivity(CoronaActivity.class).setup();
	}

	/** Runs a Lua chunk, then the runtime tasks that it queued; returns its first result as a string. */
	public String lua(String chunk) throws IOException {
		String result = call(chunk);
		// Runs what the chunk posted to the main looper, such as runtime tasks, so their events
		// reach Lua before this returns.
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/** As lua, but the chunk runs on a thread of its own, as Corona runs Lua beside the UI thread. */
	public String luaOffTheUiThread(String chunk) throws Exception {
		FutureTask<String> task = new FutureTask<>(() -> call(chunk));
		new Thread(task).start();
		// Waits for the chunk to end; an error in it arrives as an ExecutionException.
		String result = task.get();
		// Idled only after the chunk has ended, so nothing it posted runs while it runs.
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/**
	 * Leaves the Lua stack as it found it.
	 */
	private String call(String chunk) throws IOException {
		// A chunk name that starts with "=" is used as written, so errors read "test:".
		L.load(new ByteArrayInputStream(chunk.getBytes(StandardCharsets.UTF_8)), "=test");
		// One result is kept even when the chunk returns none; that result is then nil.
		L.call(0, 1);
		String result = L.toString(-1);
		L.pop(1);
		return result;
	}

	/** Runs a chunk and returns the events that its listener put in the Lua table events, in order. */
	public String events(String chunk) throws IOException {
		// A new events table each time, so only this chunk's events are returned, joined by "|":
		// two events "a" and "b" give "a|b".
		lua("events = {}\n" + chunk);
		// Runs after lua has idled the looper, so events from queued tasks are in the table.
		return lua("return table.concat(events, '|')");
	}

	public void exit() {
		controller.pause().stop().destroy();
	}

	@Override
	protected void after() {
		// A test that called exit has already destroyed the activity.
		if (!controller.get().isDestroyed()) {
			exit();
		}
	}
}
