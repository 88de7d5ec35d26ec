// Stand-in for MoPub, an ad service that is not rebuilt: the SDK. It keeps its configuration from
// initializeSdk until the activity that it serves is destroyed.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
	private static SdkConfiguration sdkConfiguration;
	private static PersonalInfoManager personalInfoManager;
	private static String lifecycle;

	public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
		sdkConfiguration = configuration;
		personalInfoManager = new PersonalInfoManager();
		// Called before returning; MoPub reports initialization asynchronously.
		listener.onInitializationFinished();
	}

	/** The consent keeper, or null before initializeSdk. */
	public static PersonalInfoManager getPersonalInformationManager() {
		return personalInfoManager;
	}

	/** The configuration that initializeSdk kept, or null. */
	public static SdkConfiguration getSdkConfiguration() {
		return sdkConfiguration;
	}

	/** The last lifecycle call: started, paused, resumed or destroyed. */
	public static String getLifecycle() {
		return lifecycle;
	}

	public static void onStart(Activity activity) {
		lifecycle = "started";
	}

	public static void onPause(Activity activity) {
		lifecycle = "paused";
	}

	public static void onResume(Activity activity) {
		lifecycle = "resumed";
	}

	public static void onDestroy(Activity activity) {
		lifecycle = "destroyed";
		// Clearing these differs from MoPub, which stays initialized.
		sdkConfiguration = null;
		personalInfoManager = null;
	}
}
