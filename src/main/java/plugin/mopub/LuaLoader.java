/*
 * Connects Corona's Lua runtime to the MoPub ad SDK and several mediated ad networks. invoke
 * registers seven Lua functions, and each wrapper passes its call to a method that reads arguments
 * from the Lua stack. init stores the ad unit ids and the Lua listener, applies privacy flags to
 * each network, then queues MoPub initialization and the interstitial and rewarded listeners on
 * the UI thread. The settings maps are read when that queued work builds the SDK configuration, so
 * initMediationNetwork calls must be queued before init for their values to be included. SDK
 * callbacks come back through dispatchEvent, which queues a task that raises a "mopub" event on
 * the Corona runtime thread. Unit ids, isAutoLoad, bannerLoaded, moPubView and mInterstitial are
 * shared between the Lua-thread entry points and the UI-thread runnables.
 */
package plugin.mopub;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.ansca.corona.CoronaRuntimeTask;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Privacy.model.CCPA;
import com.chartboost.sdk.Privacy.model.GDPR;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdColonyAdapterConfiguration;
import com.mopub.mobileads.InMobiAdapterConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.PangleAdapterConfiguration;
import com.mopub.mobileads.UnityAdsAdapterConfiguration;
import com.mopub.mobileads.VungleAdapterConfiguration;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.verizon.ads.VASAds;
import com.vungle.warren.Vungle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Implements JavaFunction so that Lua's require() calls invoke, and CoronaRuntimeListener so that
 * Corona lifecycle changes are passed on to MoPub.
 */
public class LuaLoader implements JavaFunction, CoronaRuntimeListener {

	// This corresponds to the event name, e.g. [Lua] event.name
	private static final String EVENT_NAME = "mopub";

	// Private Vars
	private boolean bannerLoaded = false;
	/**
	 * When true, a closed interstitial or rewarded video is reloaded straight away, and
	 * isAvailable queues a load for an ad that is not ready; the init option isAutoLoad can
	 * override it.
	 */
	private boolean isAutoLoad = true;
	/**
	 * Gates the extra Log calls in show, load, isAvailable and shouldShowConsent; it is separate
	 * from the showDebugLog option that init reads.
	 */
	private boolean isDebug = false;

	/**
	 * An empty string means the unit is not configured. interUnit is also the key MoPub is
	 * initialized with, so the show and load paths for every ad type check that it is non-empty.
	 */
	private String interUnit = "";
	private String bannerUnit = "";
	private String rewardUnit = "";

	/**
	 * Filled by initMediationNetwork; init hands the InMobi, Pangle, AdColony, Vungle and Unity
	 * maps to the SDK configuration when its UI runnable runs.
	 */
	private Map<String, String> inmobiSettings = new HashMap<>();
	private Map<String, String> pangleSettings = new HashMap<>();
	private Map <String, String> adcolonySettings = new HashMap<>();
	private Map <String, String> vungleSettings = new HashMap<>();
	private Map <String, String> unitySettings = new HashMap<>();
	private Map <String, String> verizonSettings = new HashMap<>();

	/**
	 * Lua registry reference to the listener that receives every event; it stays REFNIL until init
	 * is given a listener function.
	 */
	private int fListener = CoronaLua.REFNIL;

	/**
	 * Non-null only between a banner show and the matching hide, which lets show refuse to build a
	 * second banner.
	 */
	private MoPubView moPubView;
	/**
	 * Created on the UI thread inside init, and only when interUnit is non-empty, so it can still
	 * be null just after init returns.
	 */
	private MoPubInterstitial mInterstitial;

	/**
	 * Registers in the constructor so that the lifecycle callbacks start reaching MoPub as soon as
	 * the plugin is loaded.
	 */
	@SuppressWarnings("unused")
	public LuaLoader() {
		// Set up this plugin to listen for Corona runtime events.
		CoronaEnvironment.addRuntimeListener(this);
	}

	@Override
	public int invoke(LuaState L) {
		// These wrappers become the fields of the Lua library, each under the name its getName
		// returns.
		NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
				new InitWrapper(),
				new ShowWrapper(),
				new LoadWrapper(),
				new IsAvailableWrapper(),
				new HideWrapper(),
				new InitMediationNetworkWrapper(),
				new ShouldShowConsentWrapper()
		};

		// Register this plugin into Lua with the following functions.
		String libName = L.toString( 1 );
		// register fills the table named by require's argument and leaves it on the stack, which
		// return 1 hands back to require.
		L.register(libName, luaFunctions);

		// Returning 1 indicates that the Lua require() function will return the above Lua library
		return 1;
	}

	@Override
	public void onLoaded(CoronaRuntime runtime) {
	}

	@Override
	public void onStarted(CoronaRuntime runtime) {
		// The lifecycle callbacks below pass the current Corona activity to the matching MoPub
		// lifecycle calls.
		MoPub.onStart(CoronaEnvironment.getCoronaActivity());
	}

	@Override
	public void onSuspended(CoronaRuntime runtime) {
		MoPub.onPause(CoronaEnvironment.getCoronaActivity());
	}

	@Override
	public void onResumed(CoronaRuntime runtime) {
		MoPub.onResume(CoronaEnvironment.getCoronaActivity());
	}

	@Override
	public void onExiting(CoronaRuntime runtime) {
		MoPub.onDestroy(CoronaEnvironment.getCoronaActivity());
		// Frees the registry slot that holds the listener and resets the field, so the stale
		// reference is not used again after exit.
		CoronaLua.deleteRef(runtime.getLuaState(), fListener);
		fListener = CoronaLua.REFNIL;
	}

	// Dispatch event to lua
	public void dispatchEvent(final String data, final Boolean isError, final String phase,
							  final String response, final String type) {

		// SDK callbacks can arrive on other threads, so the event is built in a runtime task that
		// runs on the Corona thread that owns the LuaState. The outer catch covers
		// getCoronaActivity returning null once the activity is gone.
		try {
			CoronaEnvironment.getCoronaActivity().getRuntimeTaskDispatcher().send(new CoronaRuntimeTask() {
				@Override
				public void executeUsing(CoronaRuntime runtime) {
					LuaState L = runtime.getLuaState();
					// newEvent pushes a table named "mopub". Each push below is then stored into
					// that table by setField(-2), which also pops the value, so the table stays on
					// top for dispatch.
					CoronaLua.newEvent(L, EVENT_NAME);

					L.pushString(phase);
					L.setField(-2, "phase");

					L.pushString(response);
					L.setField(-2, "response");

					L.pushString(type);
					L.setField(-2, "type");

					L.pushBoolean(isError);
					L.setField(-2, "isError");

					L.pushString(data);
					L.setField(-2, "data");

					L.pushString("mopub");
					L.setField(-2, "provider");

					// An error raised inside the Lua listener is logged here and does not escape
					// the runtime task.
					try {
						CoronaLua.dispatchEvent(L, fListener, 0);
					} catch (Exception e) {
						Log.e("Corona", "******** Mobub failed to dispatch event: " + e.getMessage());
					}
				}
			});
		} catch (NullPointerException e) {
			Log.e("Corona", "******** Mobub Failed to dispatch event: " + e.getMessage());
		}
	}

	// init mediation network
	public int initMediationNetwork(LuaState L) {
		final CoronaActivity activity =CoronaEnvironment.getCoronaActivity();
		if (activity == null) {
			return 0;
		}

		// Up to five positional arguments are read; a missing or non-string argument becomes an
		// empty string, which lets the checks below use isEmpty.
		final String propertyKey = L.isString(1) ? L.checkString(1) : "";
		final String propertyValue = L.isString(2) ? L.checkString(2) : "";
		final String propertyValue2 = L.isString(3) ? L.checkString(3) : "";
		final String propertyValue3 = L.isString(4) ? L.checkString(4) : "";
		final String propertyValue4 = L.isString(5) ? L.checkString(5) : "";

		// run on ui thread
		class InitMediationNetworkRunnable implements Runnable {
			public void run() {
				final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
				if (activity == null) {
					return;
				}

				// Nothing happens unless both a network name and a first value are given; a name
				// that matches no branch is ignored.
				if (!propertyKey.isEmpty() && !propertyValue.isEmpty()) {
					// tapjoy
					if (propertyKey.equals("tapjoy")) {
						// Tapjoy is connected at once with logging turned off; both connect
						// callbacks are empty, so Lua gets no event for the result.
						Hashtable <String, String> connectFlags = new Hashtable<String, String>();
						connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");

						Tapjoy.connect(activity, propertyValue, connectFlags, new TJConnectListener() {
							@Override
							public void onConnectSuccess() {
							}

							@Override
							public void onConnectFailure()  {
							}
						});
					}
					// adcolony
					else if (propertyKey.equals("adcolony")) {
						// Always three zone slots, with empty strings for any missing ones. For
						// example ("adcolony", "app", "z1") passes {"z1", "", ""}, which is stored
						// as "[z1, , ]".
						String[] allZoneIds = new String[] {propertyValue2, propertyValue3, propertyValue4};
						AdColony.configure(activity, propertyValue, allZoneIds);

						// settings
						adcolonySettings.put("appId", propertyValue);
						adcolonySettings.put("allZoneIds", Arrays.toString(allZoneIds));
					}
					// chartboost
					else if (propertyKey.equals("chartboost")) {
						// Chartboost is started at once, with the third Lua argument passed as the
						// second id.
						Chartboost.startWithAppId(activity.getApplicationContext(), propertyValue, propertyValue2);
					}
					// verizon
					else if (propertyKey.equals("verizon")) {
						VASAds.initialize(activity.getApplication(), propertyValue);

						verizonSettings.put("siteId", propertyValue);
					}
					// inmobi
					else if (propertyKey.equals("inmobi")) {
						// InMobi, Pangle, Vungle and Unity only record their id here; it takes
						// effect when init builds the MoPub configuration.
						inmobiSettings.put("accountid", propertyValue);
					}
					// pangle
					else if (propertyKey.equals("pangle")) {
						pangleSettings.put("app_id", propertyValue);
					}
					// vungle
					else if (propertyKey.equals("vungle")) {
						vungleSettings.put("appId", propertyValue);
					}
					// unity
					else if (propertyKey.equals("unity")) {
						unitySettings.put("gameId", propertyValue);
					}
				}
			}
		}

		InitMediationNetworkRunnable runnable = new InitMediationNetworkRunnable();
		// Returns no values to Lua right away, before the queued network setup has run.
		activity.runOnUiThread(runnable);

		return 0;
	}

	/**
	 * Sends a single "init" event with an empty type once MoPub reports that initialization has
	 * finished.
	 */
	private SdkInitializationListener initSdkListener() {
		return new SdkInitializationListener() {
			@Override
			public void onInitializationFinished() {
				// dispatch
				dispatchEvent("", false, "init", "", "");
			}
		};
	}

	// [Lua] mopub.init(listener, options)
	public int init(LuaState L) {
		final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		if (activity == null) {
			return 0;
		}

		// Set the Lua function listener
		if (CoronaLua.isListener( L, 1, EVENT_NAME ) ) {
			CoronaLua.deleteRef( L, fListener );
			fListener = CoronaLua.newRef( L, 1 );
		}

		Boolean showDebugLog = false;
		Boolean hasUserConsent = false;
		Boolean ccpaDoNotSell = false;
		Boolean isAgeRestricted = false;
		Boolean isBelowConsentAge = false;

		// check if we have a table
		if (L.isTable(2)) {
			// grab options
			L.getField(2, "bannerUnit");
			if (L.isString(3)) {
				bannerUnit = L.toString(3);
			}
			L.pop(1);
			// interstitial unit
			L.getField(2, "interUnit");
			if (L.isString(3)) {
				interUnit = L.toString(3);
			}
			L.pop(1);
			// reward unit
			L.getField(2, "rewardUnit");
			if (L.isString(3)) {
				rewardUnit = L.toString(3);
			}
			L.pop(1);
			// debug log
			L.getField(2, "showDebugLog");
			if (L.isBoolean(3)) {
				showDebugLog = L.toBoolean(3);
			}
			L.pop(1);
			// hasUserConsent
			L.getField(2, "hasUserConsent");
			if (L.isBoolean(3)) {
				hasUserConsent = L.toBoolean(3);
			}
			L.pop(1);
			// userId (read but not used)
			L.getField(2, "userId");
			if (L.isString(3)) {
				L.toString(3);
			}
			L.pop(1);
			// ccpaDoNotSell
			L.getField(2, "ccpaDoNotSell");
			if (L.isBoolean(3)) {
				ccpaDoNotSell = L.toBoolean(3);
			}
			L.pop(1);
			// auto load
			L.getField(2, "isAutoLoad");
			if (L.isBoolean(3)) {
				isAutoLoad = L.toBoolean(3);
			}
			L.pop(1);
			// is coppaUnderAge
			L.getField(2, "coppaUnderAge");
			if (L.isBoolean(3)) {
				isAgeRestricted = L.toBoolean(3);
			}
			L.pop(1);
			// is gdprUnderAge
			L.getField(2, "gdprUnderAge");
			if (L.isBoolean(3)) {
				isBelowConsentAge = L.toBoolean(3);
			}
			L.pop(1);
		}
		else {
			Log.d("Corona", "^^^^^ Mopub not a table");
		}

		// CCPA
		// do not sell
		if (ccpaDoNotSell) {
			AdColony.setAppOptions(
					new AdColonyAppOptions()
							.setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, true)
							.setPrivacyConsentString(AdColonyAppOptions.CCPA, "0")
			);

			// chartboost
			Chartboost.addDataUseConsent(activity, new CCPA(CCPA.CCPA_CONSENT.OPT_OUT_SALE));

			// applovin
			AppLovinPrivacySettings.setDoNotSell(true, activity);

			// Vungle
			Vungle.updateCCPAStatus(Vungle.Consent.OPTED_OUT);

			// unity
			MetaData mdccpa = new MetaData(activity);
			//Privacy
			mdccpa.set("privacy.consent", false);
			mdccpa.commit();
		}
		else {
			AdColony.setAppOptions(
					new AdColonyAppOptions()
							.setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, true)
							.setPrivacyConsentString(AdColonyAppOptions.CCPA, "1")
			);

			// chartboost
			Chartboost.addDataUseConsent(activity, new CCPA(CCPA.CCPA_CONSENT.OPT_IN_SALE));

			// applovin
			AppLovinPrivacySettings.setDoNotSell(false, activity);

			// Vungle
			Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN);

			// unity
			MetaData mdccpa = new MetaData(activity);
			//Privacy
			mdccpa.set("privacy.consent", true);
			mdccpa.commit();
		}

		// COPPA
		// is under age
		if (isAgeRestricted || isBelowConsentAge) {
			AdColony.setAppOptions(
					new AdColonyAppOptions()
							.setPrivacyFrameworkRequired(AdColonyAppOptions.COPPA, true)
							.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true)
							.setPrivacyConsentString(AdColonyAppOptions.GDPR, "0")
			);

			// tapjoy
			Tapjoy.getPrivacyPolicy().setBelowConsentAge(true);

			// applovin
			AppLovinPrivacySettings.setIsAgeRestrictedUser(true, activity);

			// unity
			MetaData md = new MetaData(activity);

			//Privacy
			md.set("privacy.useroveragelimit", false);
			md.commit();
		}
		else {
			AdColony.setAppOptions(
					new AdColonyAppOptions()
							.setPrivacyFrameworkRequired(AdColonyAppOptions.COPPA, false)
							.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true)
							.setPrivacyConsentString(AdColonyAppOptions.GDPR, "1")
			);

			// tapjoy
			Tapjoy.getPrivacyPolicy().setBelowConsentAge(false);

			// applovin
			AppLovinPrivacySettings.setIsAgeRestrictedUser(false, activity);

			// unity
			MetaData md = new MetaData(activity);

			//Privacy
			md.set("privacy.useroveragelimit", true);
			md.commit();
		}

		// USER CONSENT
		if (!hasUserConsent) {
			// adcolony (GDPR)
			AdColony.setAppOptions(
					new AdColonyAppOptions()
							.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true)
							.setPrivacyConsentString(AdColonyAppOptions.GDPR, "0")
			);

			// chartboost
			Chartboost.addDataUseConsent(activity, new GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL));

			// applovin
			AppLovinPrivacySettings.setHasUserConsent(false, activity);

			// Vungle
			Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, "1.0.0");

			// unity
			MetaData md = new MetaData(activity);
			//Privacy
			md.set("gdpr.consent", false);
			md.commit();
		}
		else {
			// adcolony (GDPR consent)
			AdColony.setAppOptions(
					new AdColonyAppOptions()
							.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true)
							.setPrivacyConsentString(AdColonyAppOptions.GDPR, "1")
			);

			// chartboost
			Chartboost.addDataUseConsent(activity, new GDPR(GDPR.GDPR_CONSENT.BEHAVIORAL));

			// applovin
			AppLovinPrivacySettings.setHasUserConsent(true, activity);

			// Vungle
			Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0");

			// unity
			MetaData md = new MetaData(activity);
			//Privacy
			md.set("gdpr.consent", true);
			md.commit();
		}

		// Debug
		MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.NONE;
		if (showDebugLog) {
			Tapjoy.setDebugEnabled(true);
			logLevel =  MoPubLog.LogLevel.DEBUG;
			UnityAds.setDebugMode(true);
		}

		 // Create a finalized Reference to logLevel
		final MoPubLog.LogLevel finalLogLevel = logLevel;

		// run on ui thread
		class InitRunnable implements Runnable {
			public void run() {
				final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
				if (activity == null) {
					return;
				}

				// applovin sdk
				AppLovinSdk.initializeSdk(activity.getApplicationContext());

				// Without an interstitial unit MoPub is never initialized, no interstitial is
				// created and the "init" event is never sent.
				if (!interUnit.isEmpty()) {
					// build sdk
					MoPub.initializeSdk(activity, new SdkConfiguration.Builder(interUnit)
							.withAdditionalNetwork(InMobiAdapterConfiguration.class.getName())
							.withAdditionalNetwork(PangleAdapterConfiguration.class.getName())
							.withMediatedNetworkConfiguration(InMobiAdapterConfiguration.class.getName(), inmobiSettings)
							.withMediatedNetworkConfiguration(PangleAdapterConfiguration.class.getName(), pangleSettings)
							.withMediatedNetworkConfiguration(AdColonyAdapterConfiguration.class.getName(), adcolonySettings)
							.withMediatedNetworkConfiguration(VungleAdapterConfiguration.class.getName(), vungleSettings)
							.withMediatedNetworkConfiguration(UnityAdsAdapterConfiguration.class.getName(), unitySettings)
							.withLogLevel(finalLogLevel)
							.build(), initSdkListener()
					);

					// init inter
					mInterstitial = new MoPubInterstitial(activity, interUnit);
					// Every callback becomes an event with type "interstitial"; a load failure
					// uses phase "loaded" with isError true and the error code text in response.
					MoPubInterstitial.InterstitialAdListener listener = new MoPubInterstitial.InterstitialAdListener() {
						@Override
						public void onInterstitialLoaded(MoPubInterstitial interstitial) {
							// dispatch event
							dispatchEvent("", false, "loaded", "", "interstitial");
						}

						@Override
						public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
							// dispatch event
							dispatchEvent("", true, "loaded", errorCode.toString(), "interstitial");
						}

						@Override
						public void onInterstitialShown(MoPubInterstitial interstitial) {
							// dispatch event
							dispatchEvent("", false, "show", "", "interstitial");
						}

						@Override
						public void onInterstitialClicked(MoPubInterstitial interstitial) {
							// dispatch event
							dispatchEvent("", false, "clicked", "", "interstitial");
						}

						@Override
						public void onInterstitialDismissed(MoPubInterstitial interstitial) {
							// loadInterstitial for next call
							if (isAutoLoad) {
								// The reload is started before "closed" is dispatched, so the next
								// ad is already loading when Lua handles the close.
								mInterstitial.load();
							}

							// dispatch event
							dispatchEvent("", false, "closed", "", "interstitial");
						}
					};
					mInterstitial.setInterstitialAdListener(listener);
				}

				if (!rewardUnit.isEmpty()) {
					// Maps rewarded-video callbacks to events of type "rewardedVideo"; the clicked
					// event carries the ad unit id in response, and the reward event carries no
					// reward details.
					final MoPubRewardedVideoListener videoListener = new MoPubRewardedVideoListener() {
						@Override
						public void onRewardedVideoLoadSuccess(String adUnitId) {
							dispatchEvent("", false, "loaded", "", "rewardedVideo");
						}

						@Override
						public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
							dispatchEvent("", true, "loaded", "", "rewardedVideo");
						}

						@Override
						public void onRewardedVideoStarted(String adUnitId) {
							dispatchEvent("", false, "playback", "", "rewardedVideo");
						}

						@Override
						public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
							dispatchEvent("", true, "playback", errorCode.toString(), "rewardedVideo");
						}

						@Override
						public void onRewardedVideoClicked(String adUnitId) {
							dispatchEvent("", false, "clicked", adUnitId, "rewardedVideo");
						}

						@Override
						public void onRewardedVideoClosed(String adUnitId) {
							// dispatch
							dispatchEvent("", false, "closed", "", "rewardedVideo");

							// is auto load
							if (isAutoLoad) {
								// Only rewardUnit is reloaded, whatever unit id the callback
								// reports.
								MoPubRewardedVideos.loadRewardedVideo(rewardUnit);
							}
						}

						@Override
						public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
							dispatchEvent("", false, "reward", "", "rewardedVideo");
						}
					};

					// This listener is registered through a static call on MoPubRewardedVideos.
					MoPubRewardedVideos.setRewardedVideoListener(videoListener);
				}
			}
		}

		InitRunnable runnable = new InitRunnable();
		// init returns no values before the runnable has run; the "init" event is the signal that
		// MoPub has finished initializing.
		activity.runOnUiThread(runnable);

		if (!interUnit.isEmpty()) {
			new SdkConfiguration.Builder(interUnit).build();
		}
		return 0;
	}

	// [Lua] mopub.shouldShowConsent
	public int shouldShowConsent(LuaState L) {
		final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		if (activity == null) {
			return 0;
		}

		boolean shouldShowConsentDialog = false;
		try {
			// Any exception from the consent query leaves the result false. When there is no
			// activity the method returns no value at all.
			shouldShowConsentDialog = MoPub.getPersonalInformationManager().shouldShowConsentDialog();
		}
		catch (Exception exception) {
			if (isDebug) Log.e("Corona", exception.getMessage());
		}

		L.pushBoolean(shouldShowConsentDialog);

		return 1;
	}

	// [Lua] mopub.isAvailable(adType)
	public int isAvailable(LuaState L) {
		final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		if (activity == null) {
			return 0;
		}

		// get adType
		String adType = L.checkString(1);
		boolean isLoaded = false;

		// interstitial
		if (adType.equals("interstitial")) {
			// mInterstitial is assigned on the UI thread inside init(). Calling this right after
			// init() can still find it null even though interUnit is set; it is then not loaded.
			if (!interUnit.isEmpty() && mInterstitial != null) {
				// If the interstitial is not ready and auto-load is on, a load is queued but this
				// call still returns false; a later call can return true once "loaded" has fired.
				isLoaded = mInterstitial.isReady();

				if (!isLoaded && isAutoLoad) {
					class LoadRunnable implements Runnable {
						public void run() {
							final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
							if (activity == null) {
								return;
							}

							// load
							mInterstitial.load();
						}
					}

					LoadRunnable runnable = new LoadRunnable();
					activity.runOnUiThread(runnable);
				}
			}
		}

		// rewarded video
		else if (adType.equals("rewardedVideo")) {
			// Rewarded videos also require interUnit, because MoPub is initialized only with that
			// unit.
			if (!rewardUnit.isEmpty() && !interUnit.isEmpty()) {
				isLoaded = MoPubRewardedVideos.hasRewardedVideo(rewardUnit);

				if (!isLoaded && isAutoLoad) {
					class LoadRunnable implements Runnable {
						public void run() {
							final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
							if (activity == null) {
								return;
							}

							// load
							MoPubRewardedVideos.loadRewardedVideo(rewardUnit);
						}
					}

					LoadRunnable runnable = new LoadRunnable();
					activity.runOnUiThread(runnable);
				}
			}
		}

		// banner
		else if (adType.equals("banner")) {
			// bannerLoaded is set by the banner listener and cleared by a failed load or by hide().
			if (bannerLoaded) {
				isLoaded = true;
			}
		}

		// An unknown adType, or a type whose units are not set, reports false.
		L.pushBoolean(isLoaded);

		return 1;
	}

	// [Lua] mopub.hide()
	public int hide(LuaState L) {
		final CoronaActivity activity =CoronaEnvironment.getCoronaActivity();
		if (activity == null) {
			return 0;
		}

		class HideRunnable implements Runnable {
			public void run() {
				final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
				if (activity == null) {
					return;
				}

				// Does nothing when no banner exists.
				if (moPubView != null) {
					// The outer runnable is already on the UI thread, so runOnUiThread runs this
					// teardown at once, while moPubView is still the banner checked above.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							final CoronaActivity activity =CoronaEnvironment.getCoronaActivity();
							if (activity == null) {
								return;
							}

							// The view is detached only if it is still attached, then destroyed.
							// Clearing moPubView and bannerLoaded lets a later show build a fresh
							// banner.
							if (moPubView.getParent() != null) {
								activity.getOverlayView().removeView(moPubView);
							}
							moPubView.destroy();
							moPubView = null;
							bannerLoaded = false;
						}
					});
				}
			}
		}

		HideRunnable runnable = new HideRunnable();
		activity.runOnUiThread(runnable);

		return 0;
	}

	/**
	 * Returns the safe insets in pixels as {top, left, right, bottom}. All four stay 0 when there
	 * is no cutout or on API levels below O.
	 */
	private float[] getCutOut() {
		float[] cutOutRect = new float[4];

		// access app activity
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		DisplayCutout displayCutout = activity.getDisplayCutout();

		// buildversion
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// cutout
			if (displayCutout != null) {
				cutOutRect[0] = displayCutout.getSafeInsetTop();
				cutOutRect[1] = displayCutout.getSafeInsetLeft();
				cutOutRect[2] = displayCutout.getSafeInsetRight();
				cutOutRect[3] = displayCutout.getSafeInsetBottom();
			}
		}

		return cutOutRect;
	}

	/**
	 * [Lua] mopub.show(adType, options). The options table is read from the top of the stack, so
	 * it must be the last argument; if it is missing or its y field is not a string, the banner
	 * goes to the bottom.
	 */
	public int show(LuaState L) {
		final CoronaActivity activity =CoronaEnvironment.getCoronaActivity();
		if (activity == null) {
			return 0;
		}

		String vPosition = "bottom";

		if (L.isTable(-1)) {
			L.getField(-1, "y"); // vertical banner position
			if (L.isString(-1)) {
				vPosition = L.toString(-1);
			}
			L.pop(1);
		}
		else {
			if (isDebug) Log.i("Corona", "^^^^^Not a table");
		}

		// get adType
		String adType = L.checkString(1);

		// interstitial
		if (adType.equals("interstitial")) {
			// The interstitial show is queued without checking isReady; use isAvailable first to
			// know whether an ad is loaded.
			if (!interUnit.isEmpty()) {
				class ShowRunnable implements Runnable {
					public void run() {
						final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
						if (activity == null) {
							return;
						}
						mInterstitial.show();
					}
				}

				ShowRunnable runnable = new ShowRunnable();
				activity.runOnUiThread(runnable);
			}
		}

		// rewarded
		else if (adType.equals("rewardedVideo")) {
			if (!interUnit.isEmpty() && !rewardUnit.isEmpty()) {
				class ShowRunnable implements Runnable {
					public void run() {
						final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
						if (activity == null) {
							return;
						}

						MoPubRewardedVideos.showRewardedVideo(rewardUnit);
					}
				}

				ShowRunnable runnable = new ShowRunnable();
				activity.runOnUiThread(runnable);
			}
		}

		// banner
		else if (adType.equals("banner")) {
			// A banner needs both unit ids and no existing banner; a second show while a banner
			// exists only logs.
			if (moPubView == null && !interUnit.isEmpty() && !bannerUnit.isEmpty()) {
				// Copied into a final local so the local runnable class can capture it.
				final String adYPosition = vPosition;
				class ShowRunnable implements Runnable {
					public void run() {
						final CoronaActivity activity =CoronaEnvironment.getCoronaActivity();
						// An earlier show() may have built the banner since this one was queued.
						if (moPubView != null) {
							return;
						}

						// A new view and listener are built for each banner; bannerLoaded follows
						// the latest load result reported by this listener.
						moPubView = new MoPubView(activity);
						moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
							@Override
							public void onBannerLoaded(MoPubView banner) {
								// dispatch event
								dispatchEvent("", false, "loaded", "", "banner");

								// banner is loaded
								bannerLoaded = true;
							}

							@Override
							public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
								// dispatch event
								dispatchEvent("", true, "loaded", errorCode.toString(), "banner");

								// banner failed to load
								bannerLoaded = false;
							}

							@Override
							public void onBannerClicked(MoPubView banner) {
								// dispatch event
								dispatchEvent("", false, "clicked", "", "banner");
							}

							@Override
							public void onBannerExpanded(MoPubView banner) {
							}

							@Override
							public void onBannerCollapsed(MoPubView banner) {
							}

						});

						// set ad unit
						moPubView.setAdUnitId(bannerUnit);

						if (activity == null) {
							return;
						}

						if (moPubView.getParent() != null) {
							activity.getOverlayView().removeView(moPubView);
						}

						// get width and height
						DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
						// Uses the 90-pixel-tall size when the window is wider than 720 dp. For
						// example, at density 2.0 the limit is 1440 px: a 1600 px wide window gets
						// HEIGHT_90 and a 1080 px one gets HEIGHT_50.
						if (activity.getWindow().getDecorView().getWidth() > displaymetrics.density * 720) {
							moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_90);
						}
						else {
							moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
						}

						// add to screen
						FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT,
								FrameLayout.LayoutParams.WRAP_CONTENT
						);

						// cutout settings
						float[] cutOutRect = getCutOut();

						// Center horizontally.
						adViewParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
						// Starts at the bottom with a margin equal to the bottom cutout inset (an
						// inset of 48 gives bottomMargin 48). "top" switches the gravity and uses
						// the top inset instead.
						adViewParams.bottomMargin = (int) cutOutRect[3];

						// top
						if (adYPosition.equals("top")) {
							adViewParams.gravity = Gravity.TOP | Gravity.CENTER;
							adViewParams.topMargin = (int) cutOutRect[0];
						}

						// add view
						activity.getOverlayView().addView(moPubView, adViewParams);
						// Made visible and raised above the other overlay children so Corona's
						// content does not cover it.
						moPubView.setVisibility(View.VISIBLE);
						moPubView.bringToFront();
					}
				}

				ShowRunnable runnable = new ShowRunnable();
				// Like the other entry points, show returns no values and reports results only
				// through events.
				activity.runOnUiThread(runnable);
			}
			else {
				if (isDebug) Log.i("Corona", "^^^^^banner view is not null or interUnitId not provided");
			}
		}
		else {
			if (isDebug) Log.i("Corona", "^^^^^Invalid or no adType provided.");
		}

		return 0;
	}

	// [Lua] mopub.load(adType)
	public int load(LuaState L) {
		// [Lua] mopub.load(adType) queues the work on the UI thread and returns no values; the
		// outcome arrives through the listener events.
		final CoronaActivity activity =CoronaEnvironment.getCoronaActivity();
		if (activity == null) {
			return 0;
		}

		// get adType
		String adType = L.checkString(1);

		class LoadRunnable implements Runnable {
			public void run() {
				final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
				if (activity == null) {
					return;
				}

				// An interstitial can be loaded only after init's runnable has created
				// mInterstitial.
				if (adType.equals("interstitial")) {
					if (mInterstitial != null && !interUnit.isEmpty()) {
						mInterstitial.load();
					}
					else {
						if (isDebug) Log.i("Corona", "^^^^^issue with unitId");
					}
				}
				else if (adType.equals("banner")) {
					if (moPubView != null && !bannerUnit.isEmpty() && !interUnit.isEmpty()) {
						// For a banner, load only refreshes a banner that show has already
						// created; with no banner, it logs and loads nothing.
						moPubView.forceRefresh();
					}
					else {
						if (isDebug) Log.i("Corona", "^^^^^issue with unitId");
					}
				}
				else if (adType.equals("rewardedVideo")) {
					if (!rewardUnit.isEmpty() && !interUnit.isEmpty()) {
						// Requests a rewarded video for the configured unit; the listener set in
						// init reports success or failure as a "loaded" event.
						MoPubRewardedVideos.loadRewardedVideo(rewardUnit);
					}
					else {
						if (isDebug) Log.i("Corona", "Mopub: ^^^^^issue with unitId");
					}
				}
				else {
					if (isDebug) Log.i("Corona", "^^^^^Mopub: Invalid or no adType provided.");
				}
			}
		}

		LoadRunnable runnable = new LoadRunnable();
		activity.runOnUiThread(runnable);

		return 0;
	}

	// [Lua] init mediation networks wrapper
	private class InitMediationNetworkWrapper implements NamedJavaFunction {
		@Override
		public String getName() {
			// The string each getName returns is the field name Lua code uses on the library
			// table.
			return "initMediationNetwork";
		}

		@Override
		public int invoke(LuaState L) {
			// Each wrapper passes the same LuaState through, so its stack arguments are exactly
			// the ones the Lua caller supplied.
			return initMediationNetwork(L);
		}
	}

	// [Lua] mopub.load(adsType)
	private class LoadWrapper implements NamedJavaFunction {
		@Override
		public String getName() {
			return "load";
		}

		@Override
		public int invoke(LuaState L) {
			// Forwards to load, whose result arrives later as events.
			return load(L);
		}
	}

	private class ShouldShowConsentWrapper implements NamedJavaFunction {
		@Override
		public String getName() {
			return "shouldShowConsent";
		}

		@Override
		public int invoke(LuaState L) {
			// Forwards to shouldShowConsent, which returns one boolean.
			return shouldShowConsent(L);
		}
	}

	private class ShowWrapper implements NamedJavaFunction {
		@Override
		public String getName() {
			return "show";
		}

		@Override
		public int invoke(LuaState L) {
			// Forwards to show, which expects the adType first and an optional options table last.
			return show(L);
		}
	}

	private class HideWrapper implements NamedJavaFunction {
		@Override
		public String getName() {
			return "hide";
		}

		@Override
		public int invoke(LuaState L) {
			// Forwards to hide, which removes only the banner.
			return hide(L);
		}
	}

	private class IsAvailableWrapper implements NamedJavaFunction {
		@Override
		public String getName() {
			return "isAvailable";
		}

		@Override
		public int invoke(LuaState L) {
			// Forwards to isAvailable, which returns one boolean.
			return isAvailable(L);
		}
	}

	private class InitWrapper implements NamedJavaFunction {
		@Override
		public String getName() {
			return "init";
		}

		@Override
		public int invoke(LuaState L) {
			// Forwards to init, which must run before show or load can do anything.
			return init(L);
		}
	}
}
