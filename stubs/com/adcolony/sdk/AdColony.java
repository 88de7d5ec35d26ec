// Stand-in for AdColony, an ad service that is not rebuilt: it keeps the app, its zones and options.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
	private static String appId;
	private static String[] zoneIds;
	private static AdColonyAppOptions appOptions;

	public static void configure(Activity activity, String id, String... zones) {
		appId = id;
		zoneIds = zones;
	}

	public static void setAppOptions(AdColonyAppOptions options) {
		appOptions = options;
	}
}
