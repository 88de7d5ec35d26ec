// Stand-in for MoPub, an ad service that is not rebuilt: its consent keeper. Nobody grants consent
// here (the app never does), so the consent dialog is always due.
package com.mopub.common.privacy;

public class PersonalInfoManager {
	public boolean shouldShowConsentDialog() {
		return true;
	}
}
