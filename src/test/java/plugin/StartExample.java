package plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.ansca.corona.CoronaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start, not a test: runs example/main.lua in a CoronaActivity, as the app does. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		// The account that signs in on the Login with Amazon stand-in's sign-in page.
		AuthorizationManager.signInAccount("Ana", "ana@example.com");
		ActivityController<CoronaActivity> app = Robolectric.buildActivity(CoronaActivity.class).setup();
		// Runs the tasks that main.lua posted before the activity is torn down.
		shadowOf(Looper.getMainLooper()).idle();
		// Pause, stop and destroy in turn, so the plugins see suspend and exit as on a device.
		app.pause().stop().destroy();
	}
}
