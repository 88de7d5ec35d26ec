package plugin.amazonlogin;

import static org.junit.Assert.assertEquals;

import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.RunningCorona;

@RunWith(RobolectricTestRunner.class)
public class AmazonLoginTest {
	@Rule
	public final RunningCorona corona = new RunningCorona();

	@Before
	public void start() throws Exception {
		corona.lua("amazon = require 'plugin.amazonlogin'\n"
				+ "amazon.logout()\n"
				+ "events = {}\n"
				+ "amazon.init(function(e) events[#events + 1] = table.concat({e.name, e.phase, tostring(e.isError),"
				+ " e.userName or '', e.email or '', e.message or ''}, ':') end)");
	}

	@Test
	public void signsInAndFetchesTheProfile() throws Exception {
		AuthorizationManager.signInAccount("Ana", "ana@example.com");
		assertEquals("amazonlogin:login:false:::|amazonlogin:fetchUserProfile:false:Ana:ana@example.com:",
				corona.events("amazon.login() amazon.fetchUserProfile()"));
		// Signed in, init fetches the profile.
		assertEquals("amazonlogin:fetchUserProfile:false:Ana:ana@example.com:", corona.events("amazon.init()"));
		assertEquals("amazonlogin:logout:false:::|amazonlogin:fetchUserProfile:true:::No user is signed in",
				corona.events("amazon.logout() amazon.fetchUserProfile()"));
	}

	@Test
	public void signedOutInitAndNobodySigningInIsACancel() throws Exception {
		AuthorizationManager.signInAccount(null, null);
		// With no session, init sends a plain init event; login with no account set is cancelled,
		// which reaches Lua as an error with the message user cancel.
		assertEquals("amazonlogin:init:false:::", corona.events("amazon.init()"));
		assertEquals("amazonlogin:login:true:::user cancel", corona.events("amazon.login()"));
	}

	@Test
	public void aResultThatArrivesAfterTheActivityIsGoneIsDropped() {
		// Once exit has destroyed the activity, a late dispatch must not throw; the test has no
		// assertion beyond that.
		corona.exit();
		new LuaLoader().dispatchEvent("login", false, "", "", "");
	}
}
