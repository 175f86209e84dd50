// Stand-in for the Google Mobile Ads service's interstitial: no ad network runs here, so no ad
// ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.d("InterstitialAd", "setAdUnitId " + adUnitId);
	}

	public void setAdListener(AdListener adListener) {
		Log.d("InterstitialAd", "setAdListener");
		this.adListener = adListener;
	}

	// No ad network answers, so every load fails as a network error (code 2).
	public void loadAd(AdRequest adRequest) {
		Log.d("InterstitialAd", "loadAd failed: no ad network");
		adListener.onAdFailedToLoad(2);
	}

	/**
	 * Always false here; the real one turns true once an ad loads.
	 */
	public boolean isLoaded() {
		Log.d("InterstitialAd", "isLoaded false");
		return false;
	}

	public void show() {
		Log.d("InterstitialAd", "show");
	}
}
