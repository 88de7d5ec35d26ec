// Stand-in for AdColony, an ad service that is not rebuilt: the app's privacy options.
package com.adcolony.sdk;

public class AdColonyAppOptions {
	public static final String CCPA = "CCPA";
	public static final String COPPA = "COPPA";
	public static final String GDPR = "GDPR";

	public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
		return this;
	}

	public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
		return this;
	}
}
