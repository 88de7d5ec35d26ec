// Stand-in for Verizon Ads, an ad service that is not rebuilt: it starts with a site.
package com.verizon.ads;

import android.app.Application;

public class VASAds {
	public static boolean initialize(Application application, String id) {
		// Always true here; Verizon Ads can fail.
		return true;
	}
}
