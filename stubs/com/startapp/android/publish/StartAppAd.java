// Stand-in for the StartApp ad service's ads: no ad network runs here, so nothing is shown.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public static void showAd(Context context) {
		Log.d("StartAppAd", "showAd");
	}

	public static void onBackPressed(Context context) {
		Log.d("StartAppAd", "onBackPressed");
	}
}
