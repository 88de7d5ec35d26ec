// Stand-in for Chartboost, an ad service that is not rebuilt: a consent under GDPR.
package com.chartboost.sdk.Privacy.model;

public class GDPR extends DataUseConsent {
	public enum GDPR_CONSENT {
		NON_BEHAVIORAL, BEHAVIORAL
	}

	/**
	 * The consent is dropped here; Chartboost keeps it.
	 */
	public GDPR(GDPR_CONSENT consent) {
	}
}
