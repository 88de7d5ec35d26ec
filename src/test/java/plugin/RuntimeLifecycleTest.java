/*
 * Checks that the plugins follow the activity's life. After four plugins are required and two of
 * them are inited with listener functions, the RunningCorona rule pauses, resumes and destroys the
 * activity, and the test watches the lifecycle that MoPub records and the Lua registry references
 * that hold the listeners.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mopub.common.MoPub;
import com.naef.jnlua.LuaState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeLifecycleTest {
	@Rule
	public final RunningCorona corona = new RunningCorona();

	/**
	 * Pushes the registry entry for ref, tests it and pops it again, so the stack is left as it
	 * was; true only when a function is stored there.
	 */
	private static boolean refHoldsAFunction(LuaState L, int ref) {
		L.rawGet(LuaState.REGISTRYINDEX, ref);
		boolean function = L.isFunction(-1);
		L.pop(1);
		return function;
	}

	@Test
	public void pluginsFollowTheRuntimeAndFreeTheirListenersOnExit() throws Exception {
		corona.lua("require('plugin.installerName') require('plugin.bugsnag')\n"
				+ "require('plugin.amazonlogin').init(function() end)\n"
				+ "require('plugin.mopub').init(function() end, {})");
		// Two listener functions were passed, and this fresh Lua state is expected to hold them at
		// registry references 1 and 2.
		assertTrue(refHoldsAFunction(corona.L, 1) && refHoldsAFunction(corona.L, 2));

		corona.controller.pause();
		assertEquals("paused", MoPub.getLifecycle());
		corona.controller.resume();
		assertEquals("resumed", MoPub.getLifecycle());

		corona.exit();
		assertEquals("destroyed", MoPub.getLifecycle());
		// exit runs onExiting on each runtime listener; after that, neither reference may still
		// hold a function.
		assertFalse(refHoldsAFunction(corona.L, 1) || refHoldsAFunction(corona.L, 2));
	}
}
