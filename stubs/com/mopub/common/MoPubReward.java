// Stand-in for MoPub, an ad service that is not rebuilt: the reward of a watched rewarded video.
package com.mopub.common;

public class MoPubReward {
}
