package plugin.installerName;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin.RunningCorona;

@RunWith(RobolectricTestRunner.class)
public class InstallerNameTest {
	private RunningCorona corona;

	@Before
	public void start() {
		corona = new RunningCorona();
	}

	@After
	public void exit() {
		corona.exit();
	}

	@Test
	public void returnsTheStoreThatInstalledTheAppOrNone() throws Exception {
		String call = "return require('plugin.installerName').getInstallerName()";
		assertEquals("none", corona.lua(call));

		RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName("com.torlara.palabras", "com.amazon.venezia");
		assertEquals("com.amazon.venezia", corona.lua(call));
	}
}
