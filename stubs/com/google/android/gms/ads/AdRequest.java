// Stand-in for the AdMob SDK (not served here; ads are not rebuilt): it fetches and shows nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
