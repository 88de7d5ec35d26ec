// Stand-in for Chartboost, an ad service that is not rebuilt: a consent under CCPA.
package com.chartboost.sdk.Privacy.model;

public class CCPA extends DataUseConsent {
	public enum CCPA_CONSENT {
		OPT_OUT_SALE, OPT_IN_SALE
	}

	/**
	 * The consent is dropped here; Chartboost keeps it.
	 */
	public CCPA(CCPA_CONSENT consent) {
	}
}
