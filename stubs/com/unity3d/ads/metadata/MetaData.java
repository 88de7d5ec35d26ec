// Stand-in for Unity Ads, an ad service that is not rebuilt: metadata that reaches the SDK on commit.
package com.unity3d.ads.metadata;

import android.content.Context;

import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
	private final Map<String, Object> entries = new HashMap<>();

	public MetaData(Context context) {
	}

	public boolean set(String key, Object value) {
		entries.put(key, value);
		return true;
	}

	public void commit() {
		UnityAds.commitMetaData(entries);
	}
}
