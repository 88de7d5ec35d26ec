// Stand-in for MoPub, an ad service that is not rebuilt: why an ad failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	VIDEO_PLAYBACK_ERROR
}
