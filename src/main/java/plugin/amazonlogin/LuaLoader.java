package plugin.amazonlogin;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

@SuppressWarnings("WeakerAccess")
public class LuaLoader implements JavaFunction, CoronaRuntimeListener {

	private static final String EVENT_NAME = "amazonlogin";
	private int fListener;
	private RequestContext requestContext;

	// [Lua] plugin.amazonlogin.init
	public int init(LuaState L) {
		// verifica o listener
		if (CoronaLua.isListener(L, 1, EVENT_NAME)) {
			// Only a valid listener replaces the reference, freeing the previous one; otherwise
			// the previous value, initially REFNIL, is kept.
			CoronaLua.deleteRef(L, fListener);
			fListener = CoronaLua.newRef(L, 1);
		}

		// Every entry point silently does nothing and dispatches no event while no activity
		// exists.
		final CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();
		if (coronaActivity != null) {
			// Asks only for the profile scope, matching what login requests, so an existing grant
			// is recognised.
			AuthorizationManager.getToken(coronaActivity, new Scope[]{ProfileScope.profile()}, new Listener<AuthorizeResult, AuthError>() {
				@Override
				public void onSuccess(AuthorizeResult authorizeResult) {
					// A success result without a token means no session exists yet, which is
					// reported as a non-error "init" event.
					if (authorizeResult.getAccessToken() != null) {
						// logado
						fetchUserProfile(null);
					} else {
						// nao logado
						dispatchEvent("init", false, "", "", "");
					}
				}

				@Override
				public void onError(AuthError authError) {
					dispatchEvent("init", true, "", "", authError.getMessage());
				}
			});			
		}
		// All entry points return no values to Lua; results arrive only through the listener
		// event.
		return 0;
	}

	// [Lua] plugin.amazonlogin.fetchUserProfile
	public int fetchUserProfile(LuaState L) {
		final CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();
		if (coronaActivity != null) {
			User.fetch(coronaActivity, new Listener<User, AuthError>() {
				@Override
				public void onSuccess(User user) {
					dispatchEvent("fetchUserProfile", false, user.getUserName(), user.getUserEmail(), "");
				}

				@Override
				public void onError(AuthError authError) {
					dispatchEvent("fetchUserProfile", true, "", "", authError.getMessage());
				}
			});
		}
		return 0;
	}

	// [Lua] plugin.amazonlogin.login
	public int login(LuaState L) {
		final CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();

		if (coronaActivity != null) {
			// A fresh context is created on each login call and its listener is registered before
			// authorize starts, so the result cannot arrive unheard.
			requestContext = RequestContext.create(coronaActivity);
			requestContext.registerListener(new AuthorizeListener() {
				@Override
				public void onSuccess(AuthorizeResult authorizeResult) {
					dispatchEvent("login", false, "", "", "");
				}

				@Override
				public void onError(AuthError authError) {
					dispatchEvent("login", true, "", "", authError.getMessage());
				}

				@Override
				public void onCancel(AuthCancellation authCancellation) {
					// Cancellation is reported as an error with a fixed message so scripts can
					// handle it like a failure.
					dispatchEvent("login", true, "", "", "user cancel");
				}
			});

			AuthorizationManager.authorize(new AuthorizeRequest
				.Builder(requestContext)
				.addScopes(ProfileScope.profile())
				.build()
			);
		}

		return 0;
	}

	// [Lua] plugin.amazonlogin.logout
	public int logout(LuaState L) {

		final CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();
		if (coronaActivity != null) {
			AuthorizationManager.signOut(coronaActivity, new Listener<Void, AuthError>() {
				@Override
				public void onSuccess(Void my_object) {
					dispatchEvent("logout", false, "", "", "");
				}

				@Override
				public void onError(AuthError authError) {
					dispatchEvent("logout", true, "", "", authError.getMessage());
				}
			});
		}

		return 0;
	}

	// constructor
	@SuppressWarnings("unused")
	public LuaLoader() {
		// REFNIL marks "no listener" until init stores a reference.
		fListener = CoronaLua.REFNIL;
		// Registration lets onExiting release the listener reference when the runtime shuts down.
		CoronaEnvironment.addRuntimeListener(this);
	}

	@Override
	public int invoke(LuaState L) {
		NamedJavaFunction[] luaFunctions = new NamedJavaFunction[]{
			new InitWrapper(),
			new LoginWrapper(),
			new FetchUserProfileWrapper(),
			new LogoutWrapper()
		};
		// The first Lua argument is the module name used as the table name for the registered
		// functions.
		String libName = L.toString(1);
		L.register(libName, luaFunctions);
		// register leaves the library table on the stack, and that single value is returned to
		// require.
		return 1;
	}

	@Override
	@SuppressWarnings("EmptyMethod")
	public void onLoaded(CoronaRuntime runtime) {

	}

	@Override
	@SuppressWarnings("EmptyMethod")
	public void onStarted(CoronaRuntime runtime) {

	}

	@Override
	@SuppressWarnings("EmptyMethod")
	public void onSuspended(CoronaRuntime runtime) {

	}

	@Override
	@SuppressWarnings("EmptyMethod")
	public void onResumed(CoronaRuntime runtime) {

	}

	@Override
	public void onExiting(CoronaRuntime runtime) {
		// Frees the registry slot so the Lua listener can be collected, then resets to the "no
		// listener" marker.
		CoronaLua.deleteRef(runtime.getLuaState(), fListener);
		fListener = CoronaLua.REFNIL;

	}

	private class InitWrapper implements NamedJavaFunction {
		/**
		 * Gets the name of the Lua function as it would appear in the Lua script.
		 *
		 * @return Returns the name of the custom Lua function.
		 */
		@Override
		public String getName() {
			return "init";
		}

		/**
		 * This method is called when the Lua function is called.
		 *
		 * @param L Reference to the Lua state that the Lua function was called from.
		 * Allows the Lua function to receive arguments and return values.
		 * @return Returns the number of values that the Lua function is returning.
		 */
		@Override
		public int invoke(LuaState L) {
			return init(L);
		}
	}

	private class LoginWrapper implements NamedJavaFunction {
		/**
		 * Gets the name of the Lua function as it would appear in the Lua script.
		 *
		 * @return Returns the name of the custom Lua function.
		 */
		@Override
		public String getName() {
			return "login";
		}

		/**
		 * This method is called when the Lua function is called.
		 *
		 * @param L Reference to the Lua state that the Lua function was called from.
		 * Allows the Lua function to receive arguments and return values.
		 * @return Returns the number of values that the Lua function is returning.
		 */
		@Override
		public int invoke(LuaState L) {
			return login(L);
		}
	}

	private class FetchUserProfileWrapper implements NamedJavaFunction {
		/**
		 * Gets the name of the Lua function as it would appear in the Lua script.
		 *
		 * @return Returns the name of the custom Lua function.
		 */
		@Override
		public String getName() {
			return "fetchUserProfile";
		}

		/**
		 * This method is called when the Lua function is called.
		 *
		 * @param L Reference to the Lua state that the Lua function was called from.
		 * Allows the Lua function to receive arguments and return values.
		 * @return Returns the number of values that the Lua function is returning.
		 */
		@Override
		public int invoke(LuaState L) {
			return fetchUserProfile(L);
		}
	}

	private class LogoutWrapper implements NamedJavaFunction {
		/**
		 * Gets the name of the Lua function as it would appear in the Lua script.
		 *
		 * @return Returns the name of the custom Lua function.
		 */
		@Override
		public String getName() {
			return "logout";
		}

		/**
		 * This method is called when the Lua function is called.
		 *
		 * @param L Reference to the Lua state that the Lua function was called from.
		 * Allows the Lua function to receive arguments and return values.
		 * @return Returns the number of values that the Lua function is returning.
		 */
		@Override
		public int invoke(LuaState L) {
			return logout(L);
		}
	}

	/**
	 * Every outcome goes through here; phase names the operation and isError flags failure, with
	 * message, name and email optional.
	 */
	public void dispatchEvent(final String phase, final Boolean isError, final String userName, final String email, final String message) {
		CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();
		if (coronaActivity == null) {
			return;
		}
		CoronaRuntimeTask runnableActivity = new CoronaRuntimeTask() {
			@Override
			public void executeUsing(CoronaRuntime runtime) {
				LuaState L = runtime.getLuaState();
				CoronaLua.newEvent(L, EVENT_NAME);

				L.pushString(phase);
				L.setField(-2, "phase");

				L.pushBoolean(isError);
				L.setField(-2, "isError");

				// Empty strings are the "absent" marker, so callers pass "" rather than null and
				// such fields are left off the event table.
				if (!message.isEmpty()) {
					L.pushString(message);
					L.setField(-2, "message");
				}

				if (!userName.isEmpty()) {
					L.pushString(userName);
					L.setField(-2, "userName");
				}

				if (!email.isEmpty()) {
					L.pushString(email);
					L.setField(-2, "email");
				}

				try {
					// Uses whatever listener reference is current when the task runs, which is REFNIL
					// if init never received a listener or after exit.
					CoronaLua.dispatchEvent(L, fListener, 0);
				} catch (Exception ex) {
					// errors raised by the Lua listener are ignored
				}
			}
		};

		// Lua may only be touched on the runtime thread, so the event is queued there rather than
		// dispatched from the SDK callback thread.
		coronaActivity.getRuntimeTaskDispatcher().send(runnableActivity);
	}
}
