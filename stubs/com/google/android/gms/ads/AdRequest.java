// Stand-in for the Google Mobile Ads service's request: no ad network runs here.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
