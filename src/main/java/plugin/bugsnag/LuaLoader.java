package plugin.bugsnag;

import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.ansca.corona.CoronaRuntimeTask;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

@SuppressWarnings({"WeakerAccess", "unused"})
public class LuaLoader implements JavaFunction, CoronaRuntimeListener
{
    private static final String EVENT_NAME = "pluginBugSnagEvent";
    private int fListener = CoronaLua.REFNIL;

    /**
     * Creates a new Lua interface to this plugin.
     */
    @SuppressWarnings("unused")
    public LuaLoader()
    {
        // Set up this plugin to listen for Corona runtime events to be received by methods
        // onLoaded(), onStarted(), onSuspended(), onResumed(), and onExiting().
        CoronaEnvironment.addRuntimeListener(this);
    }

    /**
     * Called when this plugin is being loaded via the Lua require() function.
     * @param L Reference to the Lua state that the require() function was called from.
     * @return Returns the number of values that the require() function will return.
     * <p>
     *          Expected to return 1, the library that the require() function is loading.
     */
    @Override
    public int invoke(LuaState L) {
        NamedJavaFunction[] luaFunctions = new NamedJavaFunction[]{
                new InitWrapper(),
                new CrashWrapper(),
                new LeaveBreadcrumbWrapper()
        };
        // The first require() argument is the module name, used as the global table name the
        // functions are registered under.
        String libName = L.toString( 1 );
        L.register(libName, luaFunctions);
        // One value is left on the stack: the library table that register() created.
        return 1;
    }

    /**
     * Called when this plugin is being unloaded.
     * @param runtime Reference to the CoronaRuntime that this plugin is being unloaded from.
     */
    @Override
    public void onExiting(CoronaRuntime runtime)
    {
        // Releases the listener reference before the Lua state goes away, then resets the field so
        // dispatchEvent sends to no listener.
        CoronaLua.deleteRef(runtime.getLuaState(), fListener);
        fListener = CoronaLua.REFNIL;
    }

    private class LeaveBreadcrumbWrapper implements NamedJavaFunction {

        @Override
        public String getName() {
            return "leaveBreadcrumb";
        }

        @Override
        public int invoke(LuaState L) {
            return leaveBreadcrumb(L);
        }
    }

    private class CrashWrapper implements NamedJavaFunction {

        @Override
        public String getName() {
            return "crash";
        }

        @Override
        public int invoke(LuaState L) {
            return crash(L);
        }
    }

    private class InitWrapper implements NamedJavaFunction {

        @Override
        public String getName() {
            return "init";
        }

        @Override
        public int invoke(LuaState L) {
            return init(L);
        }
    }

    public void dispatchEvent(final String message)
    {
        // Events are queued to the runtime thread, because the Lua state may only be touched from
        // there; message becomes the event's message field.
        CoronaEnvironment.getCoronaActivity().getRuntimeTaskDispatcher().send(new CoronaRuntimeTask()
        {
            @Override
            public void executeUsing(CoronaRuntime runtime)
            {
                LuaState L = runtime.getLuaState();
                CoronaLua.newEvent(L, EVENT_NAME);
                L.pushString(message);
                L.setField(-2, "message");
                try
                {
                    // Errors raised while dispatching, including when no listener was registered,
                    // are swallowed so the queued task never throws.
                    CoronaLua.dispatchEvent(L, fListener, 0);
                }
                catch (Exception e)
                {
                }
            }
        });
    }

    /**
     * Initialize.
     * @return Returns zero.
     */
    @SuppressWarnings("unused")
    public int init(LuaState L)
    {
        // Keep a reference to the Lua listener passed as the first argument, if any
        if (CoronaLua.isListener(L, 1, EVENT_NAME)) {
            // The reference stays valid until onExiting deletes it or a later init replaces it.
            CoronaLua.deleteRef(L, fListener);
            fListener = CoronaLua.newRef(L, 1);
        }

        String id = null;
        String email = null;
        String name = null;

        // Reads the last stack slot, not slot 1, so the user table is found whether or not a
        // listener precedes it. With only a listener passed, the slot is that function and the
        // else branch logs.
        if (L.isTable(-1)) {

            // Each getField pushes one value above the table, so the table stays at -1 only
            // because every read is followed by pop(1).
            L.getField(-1, "id");
            if (L.isString(-1)) {
                id = L.toString(-1);
            }
            L.pop(1);

            L.getField(-1, "email");
            if (L.isString(-1)) {
                email = L.toString(-1);
            }
            L.pop(1);

            L.getField(-1, "name");
            if (L.isString(-1)) {
                name = L.toString(-1);
            }
            L.pop(1);
        } else {
            Log.e("Solar2d-ironSourceSDK", "^^^^^Not a table");
        }

        final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();

        Configuration config = Configuration.load(activity);
        // User details are applied only when all three fields were strings; a table with just an
        // id and email sets no user at all.
        if (id != null && email != null && name != null) {
            config.setUser(id, email, name);
        }
        // Starts the client with the loaded configuration, so any user must be set on the config
        // before this call.
        Bugsnag.start(activity, config);

        return 0;
    }

    @SuppressWarnings("unused")
    public int crash(LuaState L) {
        // Sends a handled exception report rather than ending the process.
        Bugsnag.notify(new RuntimeException("Test error"));
        return 0;
    }

    @SuppressWarnings("unused")
    public int leaveBreadcrumb(LuaState L) {
        // checkString raises a Lua error when argument 1 is not a string, so the null check only
        // guards a null return.
        String msg = L.checkString(1);

        if (msg != null) {
            Bugsnag.leaveBreadcrumb(msg);
        }

        return 0;
    }

    /**
     * Called after the Corona runtime has been created and just before executing the "main.lua" file.
     * @param runtime Reference to the CoronaRuntime object that has just been loaded/initialized.
     */
    @Override
    public void onLoaded(CoronaRuntime runtime) {

    }

    /**
     * Called just after the Corona runtime has executed the "main.lua" file.
     * @param runtime Reference to the CoronaRuntime object that has just been started.
     */
    @Override
    public void onStarted(CoronaRuntime runtime) {
    }

    /**
     * Called just after the Corona runtime has been suspended.
     * @param runtime Reference to the CoronaRuntime object that has just been suspended.
     */
    @Override
    public void onSuspended(CoronaRuntime runtime) {
    }

    /**
     * Called just after the Corona runtime has been resumed after a suspend.
     * @param runtime Reference to the CoronaRuntime object that has just been resumed.
     */
    @Override
    public void onResumed(CoronaRuntime runtime) {
    }
}
