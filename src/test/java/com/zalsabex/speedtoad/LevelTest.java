/*
 * Drives levels through Phone, checking that a level file's objects reach GameLevel1 and that one
 * level per area plays from its start panel to a saved win. It also checks the bottom-third taps
 * and the two tutorial scripts with their Replay, Skip and Play buttons.
 */
package com.zalsabex.speedtoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 7 and 8: the tutorial, and a level of each area from its data file to the win tally. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelTest {

	@Test
	public void aLevelFileReachesTheGame() {
		Phone phone = new Phone();
		phone.reach(1);
		PlacedListObject objects = Phone.field(phone.openLevel(4, 1), "collisionObj");
		// res/xml/level4_1.xml
		assertEquals(42, objects.speedObj);
		assertEquals(2, objects.weatherLevel);
		PlacedObject first = objects.levelObj[0];
		assertEquals(1, first.row);
		assertEquals(4, first.numOrder);
		assertEquals(1, first.typeObject);
		// loadFromXML keeps the file's child order, so the loop checks that the level file lists
		// objects by ascending order value.
		PlacedObject last = objects.levelObj[objects.levelObj.length - 1];
		assertEquals(1000, last.typeObject);
		for (int i = 1; i < objects.levelObj.length; i++) {
			assertTrue("in order", objects.levelObj[i - 1].numOrder <= objects.levelObj[i].numOrder);
		}
	}

	@Test
	public void aLevelOfEachAreaPlaysFromItsStartPanelToTheWinTally() {
		Phone phone = new Phone();
		phone.reach(1);
		// One Phone plays all seven areas in turn; leaveTally and reach(3) bring each back to the
		// level list before the next openLevel.
		for (int area = 1; area <= 7; area++) {
			GameLevel1 level = phone.openLevel(area, 1);
			MachineUIGameplay panel = Phone.field(level, "UIMenu");
			assertEquals("start panel", 6, panel.state);
			phone.tap(240, 450);
			assertEquals("playing", 0, panel.state);
			phone.shootAlong(panel);
			assertEquals("win tally in area " + area, 3, panel.state);
			assertTrue(phone.user().starWinner[area - 1][0]);
			phone.leaveTally();
			phone.reach(3);
			SharedPreferences saved = phone.view().DoNSettings;
			assertTrue("saved", saved.getBoolean("starWinner" + (area - 1) + "_0", false));
		}
	}

	@Test
	public void tapsInTheBottomThirdsSteerAndShoot() {
		Phone phone = new Phone();
		phone.reach(1);
		GameLevel1 level = phone.openLevel(1, 1);
		phone.tap(240, 450);
		// The bottom third starts below y 533. The right third moves the toad to lane 0 and the
		// left third to lane 1, each given 40 frames of 20 ms.
		phone.tap(400, 700);
		phone.frames(40, 20);
		assertEquals("the right third moves the toad to the left lane", 0, (int) Phone.field(level, "CurPlaceX"));
		phone.tap(80, 700);
		phone.frames(40, 20);
		assertEquals(1, (int) Phone.field(level, "CurPlaceX"));
		phone.tap(240, 300);
		assertEquals("above the bottom third nothing happens", 1, (int) Phone.field(level, "TargetPlaceX"));
		MachineToad toad = Phone.field(level, "toad");
		phone.tap(240, 700);
		assertEquals("the middle third shoots", 5, toad.state);
		assertEquals(1, toad.bullet.size());
	}

	@Test
	public void theTutorialRunsToPlayAndReplayAndSkipStartsTheLevel() {
		Phone phone = new Phone();
		phone.reach(1);
		phone.tap(240, 278);
		phone.reach(2);
		phone.tap(240, 350);
		phone.reach(3);
		phone.tap(120, 180);
		phone.reach(7);
		MachineToad toad = Phone.field(phone.game.screenGame, "toad");
		// 9 * 3000 / 50 + 40 = 580 frames of 50 ms, that is 29 s of game time, two seconds past 27
		// s.
		phone.frames(9 * 3000 / 50 + 40, 50);
		assertTrue("the script's pearls reach the toad", toad.countMoney >= 10);
		assertEquals("no log hits the toad", 4, toad.countLive);
		BaseScreen tutorial = phone.game.screenGame;
		phone.tap(240, 327);
		phone.reach(7);
		assertTrue("Replay starts the tutorial again", tutorial != phone.game.screenGame);
		assertEquals(0, (int) Phone.field(phone.game.screenGame, "numScene"));
		// (240, 47) skips the tutorial into level 1 (extraScreenValue 0); with level 1 won, the
		// second tile's tutorial leads to level 2.
		phone.tap(240, 47);
		phone.reach(4);
		assertEquals(0, phone.user().extraScreenValue);
		phone.user().starWinner[0][0] = true;
		phone.user().currentScreen = 0;
		phone.user().nextScreen = 3;
		phone.reach(3);
		phone.tap(240, 180);
		phone.reach(7);
		phone.frames(4 * 3000 / 50 + 40, 50);
		phone.tap(240, 477);
		phone.reach(4);
		assertEquals("level 2 after the shooting tutorial", 1, phone.user().extraScreenValue);
	}

	@Test
	public void theTutorialsListsHoldTheirObjects() {
		Phone phone = new Phone();
		phone.reach(1);
		phone.user().subTypeScreen = 0;
		for (int mode = 0; mode < 2; mode++) {
			phone.user().extraScreenValue = mode;
			phone.user().currentScreen = 0;
			phone.user().nextScreen = 7;
			phone.reach(7);
			PlacedListObject objects = Phone.field(phone.game.screenGame, "collisionObj");
			// Mode 0 lists 13 objects and mode 1 lists 5, both at the default speed.
			assertEquals(mode == 0 ? 13 : 5, objects.levelObj.length);
			assertEquals(35, objects.speedObj);
		}
	}
}
