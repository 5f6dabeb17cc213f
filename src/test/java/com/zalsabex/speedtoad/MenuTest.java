/*
 * Checks the title menu's settings, Exit and privacy link, then area and level selection. Screens
 * are reached by taps at fixed points and by writing currentScreen, nextScreen, subTypeScreen and
 * ValueUser's star arrays directly. Saved values are read back from the view's SharedPreferences,
 * and for settings from a second Phone.
 */
package com.zalsabex.speedtoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Jobs 2 to 6: settings, Exit, the privacy link, area selection and level selection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MenuTest {

	/**
	 * Reads the text of the given row's button in the setup menu's bmpButtonSetup2 list; row 0 is
	 * music and row 4 weather.
	 */
	private static String label(Phone phone, int row) {
		List<ButtonAction> values = Phone.field(phone.game.screenGame, "bmpButtonSetup2");
		return Phone.field(values.get(row), "TextButton");
	}

	@Test
	public void settingsCycleAreSavedByBackAndLoadedAtTheNextStart() {
		Phone phone = new Phone();
		phone.reach(1);
		phone.tap(240, 408);
		// Each tap on a row steps its value. The first music tap gives 0 ("Off", volume 0), and
		// two more give 2 ("Medium", volume 0.5), the steps ValueUser.convertVolume maps.
		phone.tap(360, 270);
		assertEquals(0, phone.user().IvolumeMusic);
		assertEquals("Off", label(phone, 0));
		assertEquals("the music plays at the new volume", 0f, shadowOf(phone.game.inBmp.musicBack).getLeftVolume(), 0f);
		phone.tap(360, 270);
		phone.tap(360, 270);
		assertEquals(2, phone.user().IvolumeMusic);
		assertEquals("Medium", label(phone, 0));
		assertEquals(0.5f, shadowOf(phone.game.inBmp.musicBack).getLeftVolume(), 0f);
		phone.tap(360, 370);
		assertEquals(0, phone.user().IvolumeSound);
		phone.tap(360, 470);
		assertEquals(0, phone.user().enableVibrate);
		phone.tap(100, 570);
		assertEquals(0, phone.user().qualityWater);
		phone.tap(360, 670);
		assertEquals(0, phone.user().qualityWeather);
		assertEquals("Low", label(phone, 4));
		// The setup menu's Back at (240, 762) is what writes the five values to the preferences.
		phone.tap(240, 762);
		SharedPreferences saved = phone.view().DoNSettings;
		assertEquals(2, saved.getInt("volumeMusic", -1));
		assertEquals(0, saved.getInt("volumeSound", -1));
		assertEquals(0, saved.getInt("enableVibrate", -1));
		assertEquals(0, saved.getInt("qualityWater", -1));
		assertEquals(0, saved.getInt("qualityWeather", -1));
		phone.tap(240, 408);
		assertEquals("Back left the setup menu", 1, (int) Phone.field(phone.game.screenGame, "mode"));

		// A second Phone starts a new activity that loads the saved settings, with volumeMusic
		// converted from step 2.
		ValueUser next = new Phone().user();
		assertEquals(2, next.IvolumeMusic);
		assertEquals(0.5f, next.volumeMusic, 0f);
		assertEquals(0, next.IvolumeSound);
		assertEquals(0, next.enableVibrate);
		assertEquals(0, next.qualityWater);
		assertEquals(0, next.qualityWeather);
	}

	@Test
	public void exitSavesTheSettingsAndEndsTheApp() {
		Phone phone = new Phone();
		phone.reach(1);
		phone.user().IvolumeMusic = 1;
		// The security manager turns System.exit into ExitRequested, and removing it in finally
		// keeps later tests from being stopped by it.
		Phone.catchExit();
		try {
			assertThrows(Phone.ExitRequested.class, () -> phone.tap(240, 538));
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(-100, phone.user().nextScreen);
		assertEquals(1, phone.view().DoNSettings.getInt("volumeMusic", -1));
	}

	@Test
	public void thePrivacyLinkOpensABrowserWhenThereIsOne() {
		Phone phone = new Phone();
		phone.reach(1);
		// Robolectric's package manager knows no browser at first, so the link tap starts no
		// activity. Registering a handler for ACTION_VIEW on the privacy address makes the same
		// tap start exactly that intent.
		phone.tap(240, 775);
		assertNull("no browser, nothing starts", shadowOf(phone.activity).getNextStartedActivity());
		phone.back();
		phone.tap(240, 278);
		phone.reach(2);
		phone.tap(360, 747);
		phone.reach(1);

		String address = phone.activity.getString(R.string.str_url_privacy);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(phone.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), browser);
		phone.tap(240, 775);
		Intent opened = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(address, opened.getDataString());
	}

	@Test
	public void areaSelectionMovesBetweenAreasAndOpensOnlyOpenOnes() {
		Phone phone = new Phone();
		phone.reach(1);
		phone.tap(240, 278);
		phone.reach(2);
		// A right-to-left drag moves one area; valObject -1 marks area 2 as locked, so its middle
		// tap and (120, 747) both stay on screen 2.
		phone.drag(400, 350, 100, 350);
		phone.frames(30, 20);
		assertEquals("dragged to area 2", 1, (int) Phone.field(phone.game.screenGame, "numObject"));
		assertEquals("which is locked", -1, (int) Phone.field(phone.game.screenGame, "valObject"));
		phone.tap(240, 350);
		phone.tap(120, 747);
		phone.frames(2, 20);
		assertEquals("a locked area opens nothing", 2, phone.user().currentScreen);
		phone.tap(420, 357);
		phone.frames(30, 20);
		assertEquals("the right arrow", 2, (int) Phone.field(phone.game.screenGame, "numObject"));
		phone.tap(60, 357);
		phone.frames(30, 20);
		phone.tap(60, 357);
		phone.frames(30, 20);
		assertEquals("the left arrow", 0, (int) Phone.field(phone.game.screenGame, "numObject"));
		phone.tap(240, 350);
		phone.reach(3);
		assertEquals(0, phone.user().subTypeScreen);
		phone.back();
		phone.reach(2);
		phone.tap(120, 747);
		phone.reach(3);
		phone.back();
		phone.reach(2);
		// (360, 747) on the area screen returns to the title, as Back does.
		phone.tap(360, 747);
		phone.reach(1);
		phone.tap(240, 278);
		phone.reach(2);
		phone.back();
		phone.reach(1);
	}

	@Test
	public void anAreaOpensAtTheStarsItNeeds() {
		Phone phone = new Phone();
		phone.reach(1);
		for (int level = 0; level < 6; level++) {
			phone.user().starWinner[3][level] = true;
		}
		for (int stars = 6; stars <= 7; stars++) {
			// Six wins in area 4 give 6 stars; the life star of its level 1 adds the seventh. Area
			// 2's tile changes its outVal only at 7, so stars from any area count, while area 3's
			// tile stays 0.
			phone.user().starLife[3][0] = stars == 7;
			phone.user().currentScreen = 0;
			phone.user().nextScreen = 2;
			phone.reach(2);
			List<SpriteList> tiles = Phone.field(phone.game.screenGame, "bmpArea");
			assertEquals(ValueUser.needPearl[1] + " stars open area 2", stars == 7 ? 2f : 0f, tiles.get(1).outVal, 0f);
			assertEquals(0f, tiles.get(2).outVal, 0f);
		}
	}

	@Test
	public void levelSelectionOpensOnlyLevelsWhosePreviousLevelIsWon() {
		Phone phone = new Phone();
		phone.reach(1);
		phone.user().starWinner[1][0] = true;
		phone.user().subTypeScreen = 1;
		phone.user().currentScreen = 0;
		phone.user().nextScreen = 3;
		phone.reach(3);
		// The level tiles lie along y 180: (240, 180) is level 2, opened because level 1 is won,
		// and (360, 180) is level 3, which stays locked.
		phone.tap(360, 180);
		phone.frames(2, 20);
		assertEquals("level 3 is locked", 3, phone.user().currentScreen);
		phone.tap(240, 180);
		phone.reach(4);
		assertEquals(1, phone.user().subTypeScreen);
		assertEquals(1, phone.user().extraScreenValue);
		phone.user().currentScreen = 0;
		phone.user().nextScreen = 3;
		phone.reach(3);
		// (240, 747) leaves the level list for the area screen, placed on the area whose levels
		// were shown.
		phone.tap(240, 747);
		phone.reach(2);
		assertEquals("the areas open on the area left", 1, (int) Phone.field(phone.game.screenGame, "numObject"));
	}
}
