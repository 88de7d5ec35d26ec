// Stand-in for Tapjoy, an ad service that is not rebuilt: it keeps the privacy policy.
package com.tapjoy;

public class TJPrivacyPolicy {
	private boolean belowConsentAge;

	public void setBelowConsentAge(boolean value) {
		belowConsentAge = value;
	}

	public boolean isBelowConsentAge() {
		return belowConsentAge;
	}
}
