/*
 * Follows the start from the loading screen to the title and the area screen, checking the view
 * size, the loading bar's colour and the banner's visibility.
 */
package com.zalsabex.speedtoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartTest {

	@Test
	public void loadingScreenThenTitleWithBannerThenAreasWithout() {
		Phone phone = new Phone();
		assertEquals(480, phone.view().SWidth);
		assertEquals(800, phone.view().SHeight);
		phone.game.onDraw(phone.canvas);
		assertEquals("loading shows", 0, phone.user().currentScreen);
		assertEquals("then the title is asked for", 1, phone.user().nextScreen);
		// The bar pixel counts as grey when its red and blue channels differ by less than 40.
		int bar = phone.screen.getPixel(100, 380);
		assertTrue("the loading bar is grey", Math.abs(((bar >> 16) & 0xFF) - (bar & 0xFF)) < 40);
		phone.reach(1);
		assertEquals(View.VISIBLE, phone.view().startAppBanner.getVisibility());
		phone.tap(240, 278);
		phone.reach(2);
		assertEquals(View.GONE, phone.view().startAppBanner.getVisibility());
		phone.back();
		phone.reach(1);
		assertEquals("back on the title", View.VISIBLE, phone.view().startAppBanner.getVisibility());
	}
}
