// Stand-in for the StartApp ad service's entry point: it contacts no ad server and does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

	public static void init(Context context, String developerId, String appId) {
	}

	public static void disableSplash() {
	}
}
