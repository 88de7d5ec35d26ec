// Stand-in for AdColony, an ad service that is not rebuilt: the app's privacy options.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
	public static final String CCPA = "CCPA";
	public static final String COPPA = "COPPA";
	public static final String GDPR = "GDPR";

	private final Map<String, Boolean> privacyFrameworkRequired = new HashMap<>();
	private final Map<String, String> privacyConsentStrings = new HashMap<>();

	public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
		privacyFrameworkRequired.put(framework, required);
		return this;
	}

	public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
		privacyConsentStrings.put(framework, consent);
		return this;
	}
}
