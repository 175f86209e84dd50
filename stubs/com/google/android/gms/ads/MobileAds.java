// Stand-in for the Google Mobile Ads service's entry point: no ad network runs here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

	public static void initialize(Context context, String applicationCode) {
		Log.d("MobileAds", "initialize " + applicationCode);
	}
}
