// Stand-in for AppLovin, an ad service that is not rebuilt: the SDK, which needs no more than a start here.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	public static void initializeSdk(Context context) {
	}
}
