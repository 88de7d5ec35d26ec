// Stand-in for Verizon Ads, an ad service that is not rebuilt: it keeps the site it was started with.
package com.verizon.ads;

import android.app.Application;

public class VASAds {
	private static String siteId;

	public static boolean initialize(Application application, String id) {
		siteId = id;
		return true;
	}
}
