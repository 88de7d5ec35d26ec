// Stand-in for MoPub, an ad service that is not rebuilt: rewarded videos. Every request fills at
// once; a shown video plays to its end and rewards.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
	private static MoPubRewardedVideoListener listener;
	private static final Set<String> loaded = new HashSet<>();

	public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
		listener = rewardedVideoListener;
	}

	public static void loadRewardedVideo(String adUnitId) {
		loaded.add(adUnitId);
		// Reported before returning; MoPub reports once a fill arrives.
		listener.onRewardedVideoLoadSuccess(adUnitId);
	}

	public static boolean hasRewardedVideo(String adUnitId) {
		return loaded.contains(adUnitId);
	}

	public static void showRewardedVideo(String adUnitId) {
		if (!loaded.remove(adUnitId)) {
			listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
			return;
		}
		listener.onRewardedVideoStarted(adUnitId);
		listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
		listener.onRewardedVideoClosed(adUnitId);
	}
}
