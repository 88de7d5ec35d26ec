// Stand-in for Chartboost, an ad service that is not rebuilt: it keeps the app and its consents.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.Privacy.model.DataUseConsent;

import java.util.HashMap;
import java.util.Map;

public class Chartboost {
	private static String appId;
	private static String appSignature;
	private static final Map<String, DataUseConsent> consents = new HashMap<>();

	public static void startWithAppId(Context context, String id, String signature) {
		appId = id;
		appSignature = signature;
	}

	public static void addDataUseConsent(Context context, DataUseConsent consent) {
		consents.put(consent.getPrivacyStandard(), consent);
	}
}
