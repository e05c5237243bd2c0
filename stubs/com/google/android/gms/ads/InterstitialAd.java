// Stand-in for the AdMob SDK (not served here; ads are not rebuilt): it fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void setAdListener(final AdListener pAdListener) {
	}

	/** The request is never answered, so the listener hears nothing. */
	public void loadAd(final AdRequest pAdRequest) {
	}

	public void show() {
	}
}
