// Stand-in for the in-app billing library (not served here; billing is not rebuilt): nothing is
// ever bought, so every product answers unpaid and a purchase never starts.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

public class BillingProcessor {

	public BillingProcessor(final Context pContext, final String pLicenseKey, final IBillingHandler pHandler) {
	}

	public boolean isPurchased(final String pProductId) {
		return false;
	}

	/** Returns whether the purchase flow started: it never does here. */
	public boolean purchase(final Activity pActivity, final String pProductId) {
		return false;
	}

	/** The stand-in reports nothing back. */
	public static interface IBillingHandler {
	}
}
