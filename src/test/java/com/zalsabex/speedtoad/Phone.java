package com.zalsabex.speedtoad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone under Robolectric: starts MainActivity, draws the game view into a 480x800 bitmap,
 * sends touches through the view and Back through the activity. Frames go through the retained
 * ActionGameScreen with a fixed deltaTime, drawn then updated as DrawScreen does.
 */
class Phone {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final ActionGameScreen game;
	final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	final Canvas canvas = new Canvas(screen);

	Phone() {
		// The host's media decoder: each music track lasts ten minutes. (Robolectric's player, looping
		// a track of a fraction of a second, floods the main looper.)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = (ActionGameScreen) activity.onRetainNonConfigurationInstance();
	}

	ValueUser user() {
		return game.inBmp.ValUser;
	}

	DrawScreen view() {
		return game.inBmp.gameView;
	}

	void frames(int count, long deltaTime) {
		for (int i = 0; i < count; i++) {
			game.onDraw(canvas);
			game.update(deltaTime);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs frames until the given screen has loaded, and fails if it does not come. */
	void reach(int screenNumber) {
		for (int i = 0; i < 20 && !(user().currentScreen == screenNumber && !game.isFirstUpdateScreen); i++) {
			frames(1, 20);
		}
		assertEquals("current screen", screenNumber, user().currentScreen);
		frames(1, 20);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1, 20);
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1, 20);
	}

	/** Opens level (1-based) of area (1-based) as the level list does, up to its start panel. */
	GameLevel1 openLevel(int area, int level) {
		user().subTypeScreen = area - 1;
		user().extraScreenValue = level - 1;
		user().currentScreen = 0;
		user().nextScreen = 4;
		reach(4);
		frames(10, 20);
		return ((ScreenGameplay) game.screenGame).Level1;
	}

	/** Plays the running level, shooting every 300 ms from the toad's lane, until the panel changes. */
	void shootAlong(MachineUIGameplay panel) {
		for (int i = 0; i < 5000 && panel.state == 0; i++) {
			if (i % 15 == 0) tap(240, 700);
			else frames(1, 20);
		}
	}

	/** Back skips the win tally, then passes the unlocked-area and component panels, if any. */
	void leaveTally() {
		for (int i = 0; i < 5 && user().currentScreen == 4; i++) {
			back();
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Turns System.exit into an ExitRequested thrown to the caller, so the test's JVM goes on. */
	@SuppressWarnings("removal")
	static void catchExit() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitRequested(status);
			}
		});
	}

	static class ExitRequested extends SecurityException {
		ExitRequested(int status) {
			super("System.exit(" + status + ")");
		}
	}

	void back() {
		activity.onBackPressed();
		frames(1, 20);
	}
}
