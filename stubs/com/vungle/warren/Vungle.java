// Stand-in for Vungle, an ad service that is not rebuilt: it keeps the consent statuses.
package com.vungle.warren;

public class Vungle {
	public enum Consent {
		OPTED_IN, OPTED_OUT
	}

	private static Consent ccpaStatus;
	private static Consent consentStatus;

	public static void updateCCPAStatus(Consent status) {
		ccpaStatus = status;
	}

	public static Consent getCCPAStatus() {
		return ccpaStatus;
	}

	/**
	 * Drops messageVersion; Vungle keeps it.
	 */
	public static void updateConsentStatus(Consent status, String messageVersion) {
		consentStatus = status;
	}

	public static Consent getConsentStatus() {
		return consentStatus;
	}
}
