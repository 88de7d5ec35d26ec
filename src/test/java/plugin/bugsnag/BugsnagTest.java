/*
 * Checks the bugsnag plugin end to end. A local HTTP server takes the place of the notify and
 * sessions endpoints, and the app's manifest metadata points Bugsnag at it. Lua then inits the
 * client with a user, leaves a breadcrumb and crashes. The test waits for a request body that
 * names the test error and checks that it carries the user and the breadcrumb. A second test
 * checks that leaveBreadcrumb rejects a call without a string.
 */
package plugin.bugsnag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import plugin.RunningCorona;

@RunWith(RobolectricTestRunner.class)
public class BugsnagTest {
	@Rule
	public final RunningCorona corona = new RunningCorona();

	// Bugsnag keeps one client per process: this is the only test that starts it.
	@Test
	public void crashSendsAHandledReportWithTheUserAndTheBreadcrumb() throws Exception {
		BlockingQueue<String> received = new LinkedBlockingQueue<>();
		// Port 0 lets the system pick a free port on the loopback address; getAddress reads that
		// port back below.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A length of -1 sends the 202 with no body, so the exchange can close at once.
			exchange.sendResponseHeaders(202, -1);
			exchange.close();
		});
		server.start();
		try {
			String endpoint = "http://127.0.0.1:" + server.getAddress().getPort();
			// Bugsnag takes its endpoints from the manifest metadata, which Robolectric's package
			// manager keeps here, so this metadata has to be set before init runs in Lua.
			Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.getInternalMutablePackageInfo("com.torlara.palabras").applicationInfo.metaData;
			metaData.putString("com.bugsnag.android.ENDPOINT_NOTIFY", endpoint + "/notify");
			metaData.putString("com.bugsnag.android.ENDPOINT_SESSIONS", endpoint + "/sessions");

			corona.lua("local bugsnag = require 'plugin.bugsnag'\n"
					+ "bugsnag.init(function() end, {id = 'u-42', email = 'ana@example.com', name = 'Ana'})\n"
					+ "bugsnag.leaveBreadcrumb('lesson opened')\n"
					+ "bugsnag.crash()");

			String report = null;
			// The loop runs at most 30 rounds; in each, the main looper is idled and the test
			// waits up to one second for a body. Session requests and any other body without Test
			// error are skipped, so the loop stops at the first report.
			for (int second = 0; report == null && second < 30; second++) {
				shadowOf(Looper.getMainLooper()).idle();
				String body = received.poll(1, TimeUnit.SECONDS);
				report = body != null && body.contains("Test error") ? body : null;
			}
			assertNotNull("no report reached the endpoint", report);
			assertTrue(report, report.contains("\"u-42\"") && report.contains("\"ana@example.com\"") && report.contains("\"Ana\""));
			assertTrue(report, report.contains("lesson opened"));
		} finally {
			// Stopping with delay 0 shuts the server at once, and the finally block does this even
			// when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void leaveBreadcrumbWithoutAStringRaisesALuaError() throws Exception {
		// leaveBreadcrumb is called with no argument, so it raises, and pcall's first result,
		// false, is returned as a string.
		assertEquals("false", corona.lua("return tostring(pcall(require('plugin.bugsnag').leaveBreadcrumb))"));
	}
}
