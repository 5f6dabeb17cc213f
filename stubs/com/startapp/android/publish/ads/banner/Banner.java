// Stand-in for the StartApp ad service's banner: a plain view that shows no ad, and whose
// showBanner and hideBanner only set its visibility.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

	public Banner(Context context) {
		super(context);
	}

	public void showBanner() {
		setVisibility(VISIBLE);
	}

	public void hideBanner() {
		setVisibility(GONE);
	}
}
