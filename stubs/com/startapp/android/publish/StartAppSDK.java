// Stand-in for the StartApp ad service's entry point: no ad network runs here.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	public static void init(Context context, String appId, boolean returnAds) {
		Log.d("StartAppSDK", "init " + appId);
	}
}
