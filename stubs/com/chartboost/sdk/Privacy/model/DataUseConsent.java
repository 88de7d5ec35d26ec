// Stand-in for Chartboost, an ad service that is not rebuilt: a consent under one privacy standard.
package com.chartboost.sdk.Privacy.model;

public abstract class DataUseConsent {
	private final String privacyStandard;
	private final Object consent;

	DataUseConsent(String privacyStandard, Object consent) {
		this.privacyStandard = privacyStandard;
		this.consent = consent;
	}

	public String getPrivacyStandard() {
		return privacyStandard;
	}
}
