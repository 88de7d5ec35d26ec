// Stand-in for Chartboost, an ad service that is not rebuilt: it takes the app and its consents.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.Privacy.model.DataUseConsent;

public class Chartboost {
	public static void startWithAppId(Context context, String id, String signature) {
	}

	public static void addDataUseConsent(Context context, DataUseConsent consent) {
	}
}
