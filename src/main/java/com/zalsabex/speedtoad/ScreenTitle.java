/*
 * Runs the title screen in two modes: mode 0 is the main menu with game, setup, exit and privacy
 * buttons, and mode 1 is a setup page of label buttons beside value buttons. loadData must run
 * before the other callbacks, because it builds the paint, the background sprites and every
 * button. Taps go through onBlockClick. There a tap either hands off to another screen by writing
 * nextScreen and currentScreen in the shared ValUser, or cycles a setting in ValUser and retitles
 * its value button. update and onDraw handle only the background and the current mode's buttons,
 * and all input, updates and drawing stop while isPause is set.
 */
package com.zalsabex.speedtoad;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScreenTitle extends BaseScreen {
	/**
	 * Main-menu buttons, valued 1 to 4 for game, setup, exit and privacy.
	 */
	private List<ButtonAction> bmpButton = new ArrayList<ButtonAction>();
	/**
	 * Setup-page label buttons valued 1 to 5, plus the Back button valued 6; a tap on a label acts
	 * like a tap on its value button.
	 */
	private List<ButtonAction> bmpButtonSetup = new ArrayList<ButtonAction>();
	/**
	 * Setup value buttons valued 1 to 5, whose titles changeValue rewrites after each setting
	 * change.
	 */
	private List<ButtonAction> bmpButtonSetup2 = new ArrayList<ButtonAction>();
	private SpriteList bmpScreen;
    Paint paint;
    /**
     * 0 for the main menu, 1 for the setup page.
     */
    private int mode = 0;
	private boolean isPause =false;
	/**
	 * Display strings indexed directly by ValUser setting values, so each array must cover every
	 * value its setting can take.
	 */
	String[] nameVolume;
	String[] nameTrigger;
	String[] nameQuality;

	public ScreenTitle(LoaderPictData ininBmp) {
		inBmp = ininBmp;
		// Both screen fields start at SCREEN_NONE; loadData sets currentScreen once the screen is
		// built.
		inBmp.ValUser.nextScreen=ValueUser.SCREEN_NONE;
		inBmp.ValUser.currentScreen=ValueUser.SCREEN_NONE;
	}

	@Override
	public void loadData() {
		inBmp.loadTitleScreen(inBmp.ValUser.volumeMusic);
		mode=0;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        CreateObj();
		inBmp.ValUser.lastScreen=ValueUser.SCREEN_TITLE_GAME;
		inBmp.ValUser.currentScreen=ValueUser.SCREEN_TITLE_GAME;
	}

	@Override
	public void recycle() {
		inBmp.clearTitleScreen();
	}

	private void CreateObj() {
		// Left edge that centres a background 600 units wide scaled by scaleY; for lengthSideX
		// 1920 and scaleY 1.5 it is (1920 - 900) / 2 = 510.
		float scrcenterX = (inBmp.lengthSideX - (600 * inBmp.scaleY)) /2f;

		nameVolume = inBmp.gameView.getResources().getStringArray(R.array.setup_volume);
		nameTrigger = inBmp.gameView.getResources().getStringArray(R.array.setup_boolean);
		nameQuality = inBmp.gameView.getResources().getStringArray(R.array.setup_quality);

        bmpScreen = new SpriteList(inBmp.screenBackList, inBmp, 6,150,true, (int)(600* inBmp.scaleY) , inBmp.lengthSideY, scrcenterX,0,0);

		bmpButton.add(new ButtonAction(inBmp,1, inBmp.gameView.getResources().getString(R.string.button_game), inBmp.sizetxt40, (int)(290 *inBmp.scaleX), (int)(110 * inBmp.scaleY), inBmp.lengthSideX /2f, 250*inBmp.scaleY));
		bmpButton.add(new ButtonAction(inBmp,2, inBmp.gameView.getResources().getString(R.string.button_setup), inBmp.sizetxt40, (int)(290 *inBmp.scaleX), (int)(110 * inBmp.scaleY), inBmp.lengthSideX /2f, 380*inBmp.scaleY));
		bmpButton.add(new ButtonAction(inBmp,3, inBmp.gameView.getResources().getString(R.string.button_exit), inBmp.sizetxt40, (int)(290 *inBmp.scaleX), (int)(110 * inBmp.scaleY), inBmp.lengthSideX /2f, 510*inBmp.scaleY));
		bmpButton.add(new ButtonAction(inBmp,4, inBmp.gameView.getResources().getString(R.string.button_policy), inBmp.sizetxt20, (int)(200 *inBmp.scaleX), (int)(60 * inBmp.scaleY), inBmp.lengthSideX /2f, 760*inBmp.scaleY));

		bmpButtonSetup.add(new ButtonAction(inBmp,1, inBmp.gameView.getResources().getString(R.string.menu_music), inBmp.sizetxt35, (int)(290 *inBmp.scaleX), (int)(80 * inBmp.scaleY),100*inBmp.scaleX, 250*inBmp.scaleY));
		bmpButtonSetup.add(new ButtonAction(inBmp,2, inBmp.gameView.getResources().getString(R.string.menu_sound), inBmp.sizetxt35, (int)(290 *inBmp.scaleX), (int)(80 * inBmp.scaleY),100*inBmp.scaleX, 350*inBmp.scaleY));
		bmpButtonSetup.add(new ButtonAction(inBmp,3, inBmp.gameView.getResources().getString(R.string.menu_vibrate), inBmp.sizetxt35, (int)(290 *inBmp.scaleX), (int)(80 * inBmp.scaleY),100*inBmp.scaleX, 450*inBmp.scaleY));
		bmpButtonSetup.add(new ButtonAction(inBmp,4, inBmp.gameView.getResources().getString(R.string.menu_water), inBmp.sizetxt35, (int)(290 *inBmp.scaleX), (int)(80 * inBmp.scaleY),100*inBmp.scaleX, 550*inBmp.scaleY));
		bmpButtonSetup.add(new ButtonAction(inBmp,5, inBmp.gameView.getResources().getString(R.string.menu_weather), inBmp.sizetxt35, (int)(290 *inBmp.scaleX), (int)(80 * inBmp.scaleY),100*inBmp.scaleX, 650*inBmp.scaleY));

		// Each title is read from the setting's current value, which must be a valid index into
		// its array.
		bmpButtonSetup2.add(new ButtonAction(inBmp,1, nameVolume[inBmp.ValUser.IvolumeMusic], inBmp.sizetxt30, (int)(240 *inBmp.scaleX), (int)(80 * inBmp.scaleY),360*inBmp.scaleX, 250*inBmp.scaleY));
		bmpButtonSetup2.add(new ButtonAction(inBmp,2, nameVolume[inBmp.ValUser.IvolumeSound], inBmp.sizetxt30, (int)(240 *inBmp.scaleX), (int)(80 * inBmp.scaleY),360*inBmp.scaleX, 350*inBmp.scaleY));
		bmpButtonSetup2.add(new ButtonAction(inBmp,3, nameTrigger[inBmp.ValUser.enableVibrate], inBmp.sizetxt30, (int)(240 *inBmp.scaleX), (int)(80 * inBmp.scaleY),360*inBmp.scaleX, 450*inBmp.scaleY));
		bmpButtonSetup2.add(new ButtonAction(inBmp,4, nameQuality[inBmp.ValUser.qualityWater], inBmp.sizetxt30, (int)(240 *inBmp.scaleX), (int)(80 * inBmp.scaleY),360*inBmp.scaleX, 550*inBmp.scaleY));
		bmpButtonSetup2.add(new ButtonAction(inBmp,5, nameQuality[inBmp.ValUser.qualityWeather], inBmp.sizetxt30, (int)(240 *inBmp.scaleX), (int)(80 * inBmp.scaleY),360*inBmp.scaleX, 650*inBmp.scaleY));

		// Back goes in the label list, not the value list, so changeValue never retitles it.
		bmpButtonSetup.add(new ButtonAction(inBmp,6, inBmp.gameView.getResources().getString(R.string.button_back), inBmp.sizetxt35, (int)(290 *inBmp.scaleX), (int)(90 * inBmp.scaleY),inBmp.lengthSideX /2f, 740*inBmp.scaleY));
    }

    private void changeValue(int inType, String inValue) {
		// Only the value column is retitled; the label button with the same value keeps its text.
		for(ButtonAction t:bmpButtonSetup2) {
			if(t.ValueButton==inType) t.setTitle(inValue);
		}
	}

	public void butPrivacy () {
		boolean isIntentSafe = false;
		Uri address = Uri.parse(inBmp.gameView.getResources().getString(R.string.str_url_privacy));
		Intent openlink = new Intent(Intent.ACTION_VIEW, address);

		PackageManager packageManager = inBmp.gameView.getContext().getPackageManager();
		List<ResolveInfo> activities = packageManager.queryIntentActivities(openlink, 0);
		// startActivity throws ActivityNotFoundException when no activity handles the link, so the
		// screen pauses and opens it only when at least one does.
		isIntentSafe = activities.size() > 0;

		if (isIntentSafe) {
			onPause();
			inBmp.gameView.getContext().startActivity(openlink);
		}
	}

	@Override
	public void onBlockClick(float inx, float iny) {
		if (isPause) return;
		int selVal = -1;
		if(mode==0) {
			// The loop stops at the first button whose checkClick result is not negative; selVal
			// stays -1 if no button is hit.
			for (Iterator<ButtonAction> t = bmpButton.iterator(); t.hasNext() && selVal<0; ) {
				ButtonAction m1 = t.next();
				selVal = m1.checkClick(inx, iny);
            }
			if (selVal == 1) {
				// Clearing currentScreen and setting nextScreen hands control to the area screen;
				// the exit button below works the same way.
				inBmp.ValUser.currentScreen=ValueUser.SCREEN_NONE;
				inBmp.ValUser.nextScreen=ValueUser.SCREEN_AREA;
			}
			if (selVal == 2) mode =1;
			if (selVal == 3) {
				inBmp.ValUser.currentScreen=ValueUser.SCREEN_NONE;
				inBmp.ValUser.nextScreen=ValueUser.SCREEN_EXIT;
			}
			if (selVal == 4) {
				// butPrivacy pauses before opening the browser, which stops input, updates and
				// drawing while the browser is in front. The music resumes only through onResume.
				butPrivacy();
			}
		} else {
			for (Iterator<ButtonAction> t = bmpButtonSetup.iterator(); t.hasNext() && selVal<0; ) {
				ButtonAction m1 = t.next();
				selVal = m1.checkClick(inx, iny);
			}
			// Label and value buttons share values, so a hit in either list selects the same
			// setting; this loop runs only if the first found nothing.
			for (Iterator<ButtonAction> t = bmpButtonSetup2.iterator(); t.hasNext() && selVal<0; ) {
				ButtonAction m1 = t.next();
				selVal = m1.checkClick(inx, iny);
            }
			if (selVal == 1) {
				// Pre-increment then modulo cycles through 0 to 3: a value of 3 becomes 4 and
				// wraps to 0.
				inBmp.ValUser.IvolumeMusic=++inBmp.ValUser.IvolumeMusic%4;
				changeValue(selVal, nameVolume[inBmp.ValUser.IvolumeMusic]);
			}
			if (selVal == 2) {
				inBmp.ValUser.IvolumeSound=++inBmp.ValUser.IvolumeSound%4;
				changeValue(selVal, nameVolume[inBmp.ValUser.IvolumeSound]);
			}
			if (selVal == 3) {
				// Vibration, water and weather each toggle between 0 and 1.
				if(inBmp.ValUser.enableVibrate==0) inBmp.ValUser.enableVibrate=1;
				else inBmp.ValUser.enableVibrate=0;
				changeValue(selVal, nameTrigger[inBmp.ValUser.enableVibrate]);
			}
			if (selVal == 4) {
				if(inBmp.ValUser.qualityWater==0) inBmp.ValUser.qualityWater=1;
				else inBmp.ValUser.qualityWater=0;
				changeValue(selVal, nameQuality[inBmp.ValUser.qualityWater]);
			}
			if (selVal == 5) {
				if(inBmp.ValUser.qualityWeather==0) inBmp.ValUser.qualityWeather=1;
				else inBmp.ValUser.qualityWeather=0;
				changeValue(selVal, nameQuality[inBmp.ValUser.qualityWeather]);
			}
			if (selVal == 6) {
				// Only this Back button writes the settings through saveData; onBack also returns
				// to mode 0 but without this call.
				inBmp.ValUser.saveData(inBmp.getSettings());
				mode =0;
			}
			// Runs after every tap on the setup page, even one that hits nothing, so the music and
			// sound volumes always follow ValUser.
			inBmp.ValUser.convertVolume();
			inBmp.setMusicVolume();
			inBmp.setSoundVolume();
			// Only a sound-volume change calls playQua.
			if (selVal == 2) inBmp.playQua();
		}
    }

	@Override
	public void onMoveClick(MotionEvent event) {
		
	}

	@Override
	public void update(long gameTime) {
		if (isPause) return;
		// The background updates in both modes; only the visible mode's buttons are updated.
		bmpScreen.update(gameTime);
		if(mode==0) {
			for(ButtonAction tA:bmpButton ) {
				tA.update(gameTime);
			}
		} else {
			for(ButtonAction tA:bmpButtonSetup ) {
				tA.update(gameTime);
			}
			for(ButtonAction tA:bmpButtonSetup2 ) {
				tA.update(gameTime);
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (isPause) return;
		bmpScreen.onDraw(canvas);

		if(mode==0) {
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setColor(0xFFFFFFCC);
			paint.setFakeBoldText(false);
			paint.setTextSize(inBmp.sizetxt24);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.app_version), inBmp.lengthSideX*0.01f, inBmp.lengthSideY*0.99f, paint);

			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setTextSize(inBmp.sizetxt25);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.app_copyright), inBmp.lengthSideX*0.99f, inBmp.lengthSideY*0.99f, paint);

			for(ButtonAction tA:bmpButton ) {
				tA.onDraw(canvas);
			}
		} else {
			for(ButtonAction tA:bmpButtonSetup ) {
				tA.onDraw(canvas);
			}
			for(ButtonAction tA:bmpButtonSetup2 ) {
				tA.onDraw(canvas);
			}
		}
	}

	@Override
	public void onPause() {
		isPause=true;
		inBmp.pauseMusicBackGround();
	}

	@Override
	public void onResume() {
		// Music resumes before isPause is cleared.
		inBmp.resumeMusicBackGround();
		isPause=false;
    }

	// Leaves the setup menu first; returns 1 only while paused on the main menu
	@Override
	public int onBack() {
		int i = 0;
		if (mode==1) mode=0;
		else if (isPause) i = 1;
        return i;
	}
}
