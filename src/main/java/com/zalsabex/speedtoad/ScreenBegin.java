/*
 * Shows a centered loading message as the first screen, then hands over to the title screen. The
 * constructor marks this screen as both the last and the current screen. The first onDraw draws
 * the text, then drawInfo clears currentScreen and sets nextScreen to the title game screen.
 * Loading, input, update and back handling do nothing here.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class ScreenBegin extends BaseScreen {
	
	Paint paint;
	
	public ScreenBegin(LoaderPictData ininBmp) {
		inBmp = ininBmp;
		
		inBmp.ValUser.nextScreen = ValueUser.SCREEN_NONE;
		inBmp.ValUser.currentScreen= ValueUser.SCREEN_NONE;
		
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		
		CreateObj();
		
		inBmp.ValUser.lastScreen= ValueUser.SCREEN_BEGIN;
		
		inBmp.ValUser.currentScreen= ValueUser.SCREEN_BEGIN;
	}

	@Override
	public void loadData() {
		
	}
	
	private void CreateObj(){

	}

	@Override
	public void recycle() {
		
	}

	@Override
	public void onBlockClick(float inx, float iny) {
		
	}
	
	@Override
	public void onMoveClick(MotionEvent event) {
		
	}
	
  	@Override
	public void update(long deltaTime) {
  		
  	}

  	private void drawInfo(Canvas canvas){
  		paint.setColor(0xFFDDDDDD);
  		paint.setTextSize(inBmp.sizetxt40);
  		paint.setTextAlign(Paint.Align.CENTER);
  		canvas.drawText(inBmp.gameView.getResources().getString(
				R.string.text_loading), inBmp.lengthSideX / 2,
				inBmp.lengthSideY * 0.52f, paint);
  		
  		// The switch is requested only after the text has been drawn, so the loading message is on
  		// the canvas before the title screen is set as next.
  		inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
  		inBmp.ValUser.nextScreen = ValueUser.SCREEN_TITLE_GAME;
  	}
  	
	@Override
	public void onDraw(Canvas canvas) {
		drawInfo(canvas);
	}
	
	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public int onBack() {
		return 0;
	}

}
