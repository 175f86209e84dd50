// Stand-in for the Google Mobile Ads service's listener: no ad network runs here.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
