// Stand-in for MoPub's adapter of UnityAds, an ad network that is not rebuilt: named in the SDK's settings.
package com.mopub.mobileads;

public class UnityAdsAdapterConfiguration {
}
