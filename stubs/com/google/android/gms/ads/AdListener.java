// Stand-in for the AdMob SDK (not served here; ads are not rebuilt): it fetches and shows nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
	/** Never called: no ad is ever loaded. */
	public void onAdLoaded() {
	}
}
