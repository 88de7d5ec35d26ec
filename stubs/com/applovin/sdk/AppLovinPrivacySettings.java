// Stand-in for AppLovin, an ad service that is not rebuilt: it keeps the privacy settings.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
	private static boolean doNotSell;
	private static boolean ageRestrictedUser;
	private static boolean hasUserConsent;

	public static void setDoNotSell(boolean value, Context context) {
		doNotSell = value;
	}

	public static boolean isDoNotSell(Context context) {
		return doNotSell;
	}

	public static void setIsAgeRestrictedUser(boolean value, Context context) {
		ageRestrictedUser = value;
	}

	public static boolean isAgeRestrictedUser(Context context) {
		return ageRestrictedUser;
	}

	public static void setHasUserConsent(boolean value, Context context) {
		hasUserConsent = value;
	}

	public static boolean hasUserConsent(Context context) {
		return hasUserConsent;
	}
}
