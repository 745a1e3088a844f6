// Stand-in for the AppBrain ad SDK (not served): no ads are fetched or shown.
package com.appbrain;

import android.content.Context;

public class AppBrain {

	private static final AppBrain ads = new AppBrain();

	public static void init(Context context) {
	}

	public static AppBrain getAds() {
		return ads;
	}

	/**
	 * Returns whether an interstitial was shown; the stand-in has none to show.
	 */
	public boolean maybeShowInterstitial(Context context) {
		// Never shows one, unlike the real SDK.
		return false;
	}

}
