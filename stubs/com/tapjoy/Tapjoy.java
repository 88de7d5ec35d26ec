// Stand-in for Tapjoy, an ad service that is not rebuilt: every connect succeeds.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
	private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();

	public static void connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags, TJConnectListener listener) {
		// Called before returning, whatever the key.
		listener.onConnectSuccess();
	}

	public static TJPrivacyPolicy getPrivacyPolicy() {
		return privacyPolicy;
	}

	public static void setDebugEnabled(boolean enabled) {
	}
}
