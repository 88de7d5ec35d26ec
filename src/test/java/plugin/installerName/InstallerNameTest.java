/*
 * Checks that getInstallerName gives none while the package manager records no installer, and the
 * installer's package name once Robolectric's package manager has been given one.
 */
package plugin.installerName;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin.RunningCorona;

@RunWith(RobolectricTestRunner.class)
public class InstallerNameTest {
	@Rule
	public final RunningCorona corona = new RunningCorona();

	@Test
	public void returnsTheStoreThatInstalledTheAppOrNone() throws Exception {
		String call = "return require('plugin.installerName').getInstallerName()";
		assertEquals("none", corona.lua(call));

		RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName("com.torlara.palabras", "com.amazon.venezia");
		// This call reaches the plugin through the global plugin.installerName rather than through
		// require's result, so it also checks that requiring the plugin sets that global.
		assertEquals("com.amazon.venezia", corona.lua("require 'plugin.installerName' return plugin.installerName.getInstallerName()"));
	}
}
