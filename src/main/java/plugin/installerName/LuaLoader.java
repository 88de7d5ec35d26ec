/*
 * Corona plugin that gives Lua one function, getInstallerName, which returns the package name of
 * whatever installed the running app. invoke registers that function under the module name Lua
 * passed in. The constructor subscribes to runtime lifecycle events, and onExiting releases the
 * listener reference. dispatchEvent queues a task that builds an event table with a message field
 * and sends it to that listener.
 */
package plugin.installerName;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

// This corresponds to the name of the Lua library,
// e.g. [Lua] require "plugin.library"
public class LuaLoader implements JavaFunction, CoronaRuntimeListener
{
	private static final String EVENT_NAME = "installerName";

	/**
	 * Lua registry reference that events go to; it starts as REFNIL.
	 */
	private int fListener;

	@Override
	public int invoke(LuaState L) {
		NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
			new GetInstallerNameWrapper(),
		};
		// The first Lua argument is the name given to require, for example "plugin.installerName".
		// register builds a module table of that name holding the wrapper and leaves it on the
		// stack, so returning 1 hands it back to require.
		String libName = L.toString( 1 );
		L.register(libName, luaFunctions);
		return 1;
	}
	
	private class GetInstallerNameWrapper implements NamedJavaFunction {
		@Override
		public String getName() {
			return "getInstallerName"; 
		}
		@Override
		public int invoke(LuaState L) {
			return getInstallerName( L );
		}
	}

	public LuaLoader() {
		fListener = CoronaLua.REFNIL;
		// Subscribing here is what makes onExiting run when the runtime shuts down.
		CoronaEnvironment.addRuntimeListener(this);
	}
	
	@Override
	public void onLoaded(CoronaRuntime runtime) {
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
		// Nothing in this plug-in sets fListener, so it is always REFNIL and this deletes a ref
		// that was never created; it is reset to REFNIL so a second exit sees the same value.
		CoronaLua.deleteRef(runtime.getLuaState(), fListener);
		fListener = CoronaLua.REFNIL;
	}

	public void dispatchEvent(final String message) {
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		CoronaRuntimeTask runnableActivity = new CoronaRuntimeTask() {
			@Override
			public void executeUsing(CoronaRuntime runtime) {
				LuaState L = runtime.getLuaState();

				CoronaLua.newEvent( L, EVENT_NAME );
					L.pushString( message );
					// The string sits at -1 and the event table at -2, so this stores it as the
					// table's message field.
					L.setField( -2, "message" );
					
				try {
					CoronaLua.dispatchEvent( L, fListener, 0 );
				}
				catch (Exception ex) {
				}
			}
		};
		// The task only reads the Lua state when the dispatcher runs it, not on the calling
		// thread.
		activity.getRuntimeTaskDispatcher().send( runnableActivity );
	}

	public int getInstallerName(LuaState L) {
		// If a lookup throws, this stays "", so Lua gets an empty string; only a null from
		// getInstallerPackageName becomes "none".
		String installer = "";
		Context ctx = CoronaEnvironment.getApplicationContext();
		PackageManager pm = ctx.getPackageManager();
		try {
			String appName = ctx.getPackageName();
			ApplicationInfo app = pm.getApplicationInfo(appName, 0);
			String appPackage = app.packageName;
			installer = pm.getInstallerPackageName(appPackage);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Corona", "******** Name not found: " + e.getMessage());
		} catch (Exception e) {
			Log.e("Corona", "******** Exception: " + e.getMessage());
		}
		// A null installer means the app was not installed through a store
		if (installer == null) {
			installer = "none";
		}
        // Exactly one string is pushed, which matches the return value of 1.
        L.pushString(installer);
        
		return 1;
	}
	
}
