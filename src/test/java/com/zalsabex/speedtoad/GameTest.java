/*
 * Each test starts a fresh Phone, waits for the title with reach(1), then drives play with taps at
 * fixed points of the 480x800 screen, Back and fixed-length frames. Results are read from
 * panel.state, the screen number and private fields fetched by Phone.field. As the asserts name
 * them, panel states are 0 playing, 1 pause, 2 game over, 3 win tally, 4 unlocked area, 5
 * component and 6 start panel. Screen 3 is the level list, 4 gameplay and 6 the finale.
 */
package com.zalsabex.speedtoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 9 to 12: game over, the pause panel, the win tally's rules, the finale and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameTest {

	/**
	 * The panel is fetched before the tap at (240, 450), which moves the start panel (6) to play
	 * (0).
	 */
	private static MachineUIGameplay start(Phone phone, int area, int level) {
		MachineUIGameplay panel = Phone.field(phone.openLevel(area, level), "UIMenu");
		phone.tap(240, 450);
		return panel;
	}

	/**
	 * Calls setDo(50) twice, 50 frames of 20 ms apart, then runs up to 100 single frames until
	 * game over; if game over never comes, the assert fails here and not in the caller.
	 */
	private static void loseAllLives(Phone phone, MachineUIGameplay panel) {
		MachineToad toad = Phone.field(((ScreenGameplay) phone.game.screenGame).Level1, "toad");
		toad.setDo(50);
		phone.frames(50, 20);
		toad.setDo(50);
		for (int i = 0; i < 100 && panel.state != 2; i++) {
			phone.frames(1, 20);
		}
		assertEquals("game over", 2, panel.state);
		phone.frames(10, 20);
	}

	@Test
	public void gameOverOffersRestartAndMenu() {
		Phone phone = new Phone();
		phone.reach(1);
		MachineUIGameplay panel = start(phone, 1, 1);
		loseAllLives(phone, panel);
		// On the game-over panel, (140, 450) restarts the level as screen 4, and (340, 450) later
		// leads to the level list.
		phone.tap(140, 450);
		phone.reach(4);
		panel = start(phone, 1, 1);
		assertEquals("the level starts again", 0, panel.state);
		loseAllLives(phone, panel);
		phone.tap(340, 450);
		phone.reach(3);
	}

	@Test
	public void thePausePanelOpensFromItsButtonBackAndTheBackground() {
		Phone phone = new Phone();
		phone.reach(1);
		GameLevel1 level = phone.openLevel(1, 1);
		MachineUIGameplay panel = Phone.field(level, "UIMenu");
		phone.back();
		assertEquals("Back on the start panel starts the level", 0, panel.state);
		phone.tap(240, 42);
		assertEquals("pause button", 1, panel.state);
		phone.frames(10, 20);
		phone.tap(110, 427);
		assertEquals("Resume", 0, panel.state);
		phone.back();
		assertEquals("Back", 1, panel.state);
		phone.back();
		assertEquals(0, panel.state);
		// Backgrounding the activity opens the pause panel by itself; (240, 427) is Restart, which
		// builds a new GameLevel1, so Level1 must differ from the old reference.
		phone.controller.pause();
		assertEquals("the app in the background", 1, panel.state);
		phone.controller.resume();
		phone.frames(10, 20);
		phone.tap(240, 427);
		phone.reach(4);
		assertTrue("Restart", level != ((ScreenGameplay) phone.game.screenGame).Level1);
		panel = start(phone, 1, 1);
		phone.tap(240, 42);
		phone.frames(10, 20);
		phone.tap(370, 427);
		phone.reach(3);
	}

	@Test
	public void theWinTallyAwardsAndSavesStarsMosquitoUnlockAndComponent() {
		Phone phone = new Phone();
		phone.reach(1);
		ValueUser user = phone.user();
		MachineUIGameplay panel = start(phone, 1, 1);
		// As the asserts read the arguments, 3 lives of 4 earn no life star, and 8 of 10 pearls
		// meets the 80% rule exactly.
		panel.setState(3, 3, 8, 10, false);
		assertTrue(user.starWinner[0][0]);
		assertFalse("the life star needs all four lives", user.starLife[0][0]);
		assertTrue("the pearl star needs 80%", user.starMoney[0][0]);
		assertFalse(user.findedMosquito[0][0]);
		assertFalse(Phone.<Boolean>field(panel, "isUnlock"));

		// Level 1 holds 2 stars and level 2 gets 3. The 4-life win on level 10 adds 2, and 2 + 3 +
		// 2 = 7 opens area 2; its 7 of 10 pearls stays under 80%.
		user.starWinner[0][1] = user.starLife[0][1] = user.starMoney[0][1] = true;
		panel = start(phone, 1, 10);
		panel.setState(3, 4, 7, 10, true);
		assertTrue(user.starLife[0][9]);
		assertFalse(user.starMoney[0][9]);
		assertTrue(user.findedMosquito[0][9]);
		assertTrue("7 stars open area 2", Phone.<Boolean>field(panel, "isUnlock"));
		assertEquals(1, (int) Phone.field(panel, "numUnlockArea"));
		assertTrue("level 10 gives a component", Phone.<Boolean>field(panel, "isComponent"));
		// Two Backs lead past the tally to panel 4 and one more to panel 5. Saved keys use
		// zero-based indices, and starMoney0_9 is read with default true to show a false was
		// written.
		phone.back();
		phone.back();
		assertEquals("unlocked-area panel", 4, panel.state);
		phone.back();
		assertEquals("component panel", 5, panel.state);
		phone.back();
		phone.reach(3);
		SharedPreferences saved = phone.view().DoNSettings;
		assertTrue(saved.getBoolean("starLife0_9", false));
		assertTrue(saved.getBoolean("findedMosquito0_9", false));
		assertFalse(saved.getBoolean("starMoney0_9", true));

		panel = start(phone, 1, 10);
		panel.setState(3, 4, 10, 10, true);
		assertFalse("a second win gives no component", Phone.<Boolean>field(panel, "isComponent"));
	}

	@Test
	public void aToadFallingIntoAHoleLosesNoMoreLivesToWhatItTouches() {
		Phone phone = new Phone();
		phone.reach(1);
		start(phone, 1, 1);
		MachineToad toad = Phone.field(((ScreenGameplay) phone.game.screenGame).Level1, "toad");
		// countLive starts at 4. By the test's name and message, the hole costs two lives and the
		// later setDo(20) calls none, leaving 2.
		toad.setDo(30);
		toad.setDo(20);
		toad.setDo(20);
		assertEquals("the hole takes two lives", 2, toad.countLive);
	}

	/**
	 * Sets screen 0 as current and 6 as next, then runs up to 600 frames of 50 ms until numScene
	 * leaves 0.
	 */
	private static ScreenFinal finale(Phone phone) {
		phone.user().currentScreen = 0;
		phone.user().nextScreen = 6;
		phone.reach(6);
		ScreenFinal finale = (ScreenFinal) phone.game.screenGame;
		for (int i = 0; i < 600 && (int) Phone.field(finale, "numScene") == 0; i++) {
			phone.frames(1, 50);
		}
		return finale;
	}

	@Test
	public void winningArea7Level10OpensTheFinaleWhoseEndingFollowsTheCounts() {
		Phone phone = new Phone();
		phone.reach(1);
		MachineUIGameplay panel = start(phone, 7, 10);
		phone.shootAlong(panel);
		assertEquals("win tally", 3, panel.state);
		phone.leaveTally();
		phone.reach(6);
		ScreenFinal finale = (ScreenFinal) phone.game.screenGame;
		phone.frames(200, 50);
		assertEquals("fewer than 7 areas: the rocket tips over", 4, (int) Phone.field(finale, "modeScene"));
		// (240, 747) leaves the finale for the area screen. Entry 7 of the arrows follows the
		// seven areas (0 to 6), and tapping it opens the finale again.
		phone.tap(240, 747);
		phone.reach(2);
		for (int i = 0; i < 8 && (int) Phone.field(phone.game.screenGame, "numObject") != 7; i++) {
			phone.tap(420, 357);
			phone.frames(30, 20);
		}
		phone.tap(240, 350);
		phone.reach(6);
		phone.back();
		phone.reach(2);

		ValueUser user = phone.user();
		// Winning level 10 of all 7 areas gives target mode 2; every star and mosquito of all 70
		// levels then gives mode 0.
		for (int area = 0; area < 7; area++) {
			user.starWinner[area][9] = true;
		}
		finale = finale(phone);
		assertEquals("too little fuel: the rocket falls", 2, (int) Phone.field(finale, "targetModeScene"));
		for (int area = 0; area < 7; area++) {
			for (int level = 0; level < 10; level++) {
				user.starWinner[area][level] = user.starLife[area][level] = user.starMoney[area][level] = true;
				user.findedMosquito[area][level] = true;
			}
		}
		finale = finale(phone);
		assertEquals("full tank: the rocket flies", 0, (int) Phone.field(finale, "targetModeScene"));
		assertEquals(0, (int) Phone.field(finale, "modeScene"));
	}

	@Test
	public void theBackgroundPausesAndAConfigurationChangeKeepsTheGame() {
		Phone phone = new Phone();
		phone.reach(1);
		phone.tap(240, 278);
		phone.controller.pause();
		phone.controller.resume();
		phone.reach(2);
		phone.user().subTypeScreen = 1;
		phone.user().currentScreen = 0;
		phone.user().nextScreen = 3;
		phone.reach(3);
		phone.tap(120, 180);
		phone.controller.pause();
		phone.controller.resume();
		phone.reach(4);
		MachineUIGameplay panel = start(phone, 2, 1);
		phone.frames(50, 20);
		phone.controller.pause();
		assertEquals(1, panel.state);
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(phone.game.inBmp.musicBack).getState());
		phone.controller.resume();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(phone.game.inBmp.musicBack).getState());
		BaseScreen playing = phone.game.screenGame;
		// recreate() rebuilds the activity, which must return the same ActionGameScreen and screen
		// object, draw on the new activity's view, and keep the old panel working.
		phone.controller.recreate();
		assertSame(phone.game, phone.controller.get().onRetainNonConfigurationInstance());
		assertSame(playing, phone.game.screenGame);
		assertSame("the game draws on the new view", phone.controller.get(), phone.game.inBmp.gameView.getContext());
		phone.frames(10, 20);
		phone.tap(110, 427);
		assertEquals("the game goes on", 0, panel.state);
	}
}
