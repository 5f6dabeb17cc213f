package com.zalsabex.speedtoad;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs MainActivity with Robolectric as a 480x800 phone. The game view is drawn frame
 * after frame in real time, and the steps of -Dplay ("tap X Y; drag X1 Y1 X2 Y2; wait MS; back")
 * are sent through the view's touch events and the activity's Back. A PNG of the screen is
 * written to target/play/ after the start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Play {
	private Phone phone;

	@Test
	public void play() throws Exception {
		Phone.catchExit();
		try {
			steps();
		} finally {
			System.setSecurityManager(null);
		}
	}

	private void steps() throws Exception {
		phone = new Phone();
		File out = new File("target/play");
		out.mkdirs();
		run(1500);
		save(out, 0, "start");
		int number = 1;
		for (String step : System.getProperty("play", "").split(";")) {
			String[] word = step.trim().split("\\s+");
			try {
				if (word[0].equals("tap")) {
					phone.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
					run(50);
					phone.touch(MotionEvent.ACTION_UP, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
					run(500);
				} else if (word[0].equals("drag")) {
					float x1 = Float.parseFloat(word[1]), y1 = Float.parseFloat(word[2]);
					float x2 = Float.parseFloat(word[3]), y2 = Float.parseFloat(word[4]);
					phone.touch(MotionEvent.ACTION_DOWN, x1, y1);
					for (int i = 1; i <= 10; i++) {
						run(20);
						phone.touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
					}
					phone.touch(MotionEvent.ACTION_UP, x2, y2);
					run(500);
				} else if (word[0].equals("wait")) {
					run(Long.parseLong(word[1]));
				} else if (word[0].equals("back")) {
					phone.activity.onBackPressed();
					run(500);
				} else {
					continue;
				}
			} catch (Phone.ExitRequested exit) {
				System.out.println("play: the app ended after step " + number + ": " + step.trim());
				return;
			}
			save(out, number++, word[0]);
			if (phone.activity.isFinishing()) {
				System.out.println("play: the activity finished after step " + step.trim());
				return;
			}
		}
	}

	/**
	 * Draws the game view frame after frame for the given real time; the game measures the time
	 * between its frames itself. Robolectric's clock moves on with each pause between the frames.
	 */
	private void run(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		do {
			phone.view().draw(phone.canvas);
			Thread.sleep(FRAME);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
		} while (System.currentTimeMillis() < end);
	}

	private static final long FRAME = 16;

	private void save(File out, int number, String name) throws Exception {
		File file = new File(out, String.format("%02d-%s.png", number, name));
		try (FileOutputStream stream = new FileOutputStream(file)) {
			phone.screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("play: " + file);
	}
}
