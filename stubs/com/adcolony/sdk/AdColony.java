// Stand-in for AdColony, an ad service that is not rebuilt: it takes the app, its zones and options.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
	public static void configure(Activity activity, String id, String... zones) {
	}

	public static void setAppOptions(AdColonyAppOptions options) {
	}
}
