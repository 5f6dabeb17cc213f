package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class ScreenGameplay extends BaseScreen {

	GameLevel1 Level1;
	
	public ScreenGameplay(LoaderPictData ininBmp) {
		inBmp = ininBmp;
		
		inBmp.ValUser.nextScreen = ValueUser.SCREEN_NONE;
		inBmp.ValUser.currentScreen= ValueUser.SCREEN_NONE;
		
	}

	@Override
	public void loadData() {
		// Level1 stays null until this runs, so every other override but onPause and onResume
		// needs loadData first. The area is passed shifted by one, so area 0 reaches GameLevel1 as 1.
		Level1 = new GameLevel1(inBmp, inBmp.ValUser.subTypeScreen+1);
		inBmp.ValUser.lastScreen= ValueUser.SCREEN_GAMEPLAY;
		inBmp.ValUser.currentScreen= ValueUser.SCREEN_GAMEPLAY;	
	}

	@Override
	public void recycle() {
		Level1.recycle();
	}
	
	@Override
	public void onBlockClick(float inx, float iny) {
		Level1.onBlockClick(inx, iny);
	}
	
	@Override
	public void onMoveClick(MotionEvent event) {
		Level1.onMoveClick(event);
	}

	@Override
	public void update(long deltaTime) {
		Level1.update(deltaTime);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Level1.onDraw(canvas);
	}
	
	@Override
	public void onPause() {
		// The app can pause between the switch to this screen and its loadData.
		if(Level1!=null) Level1.onPause();
	}

	@Override
	public void onResume() {
		if(Level1!=null) Level1.onResume();
	}

	@Override
	public int onBack() {
		// Always returns 0, whatever Level1.onBack does.
		Level1.onBack();
		return 0;
	}

}
