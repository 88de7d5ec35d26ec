// Stand-in for Unity Ads, an ad service that is not rebuilt: it keeps the committed metadata.
package com.unity3d.ads;

import java.util.HashMap;
import java.util.Map;

public class UnityAds {
	private static final Map<String, Object> metaData = new HashMap<>();

	public static void setDebugMode(boolean enabled) {
	}

	/** The value of a committed metadata entry, or null. */
	public static Object getMetaData(String key) {
		return metaData.get(key);
	}

	public static void commitMetaData(Map<String, Object> entries) {
		metaData.putAll(entries);
	}
}
