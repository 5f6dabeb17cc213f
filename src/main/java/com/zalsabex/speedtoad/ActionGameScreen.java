/*
 * Owns the live game screen and swaps it when the shared user values ask for another one. It
 * forwards input, drawing, pause, resume and back presses to that screen. The view calls
 * setSurface and then setObjects, which builds the shared loader and the starting screen; after
 * that, update and onDraw run every frame. Both lock on this object, so a screen swap in update
 * never overlaps a draw. A change is signalled through nextScreen: update saves settings, builds
 * the new screen and marks the next update as its first.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class ActionGameScreen {
	private DrawScreen gameView;
	LoaderPictData inBmp;
	BaseScreen screenGame;
	/**
	 * Set right after a screen is built or loads its data. The next update with a positive
	 * currentScreen clears it and passes zero elapsed time, and input is dropped while it is set.
	 */
	boolean isFirstUpdateScreen=true;
	/**
	 * True until setObjects has built the loader and the first screen; DrawScreen.onResume skips
	 * forwarding while it is still true.
	 */
	public boolean isCreatedObj=true;

	public ActionGameScreen()
	{
		
	}

	public void setSurface( DrawScreen ingameView ) 
	{		
		gameView = ingameView;
		// A retained game draws, plays and reads its settings through the new view.
		if(inBmp!=null) inBmp.gameView = ingameView;
	}	
	
	public void setObjects()
	{
		// The loader and ScreenBegin are built only once, so a later call with a new view keeps
		// the existing game and its state.
		if(isCreatedObj)
		{
			synchronized (this) {
				inBmp=new LoaderPictData(gameView);			
				screenGame=new ScreenBegin(inBmp);
				isCreatedObj=false;			
			}
		}
	}
	
	public void onPause()
	{
		if(screenGame!=null)
		{
			screenGame.onPause();
			
		}
	}

	public void onResume()
	{
		if(screenGame!=null)
		{
			screenGame.onResume();		
		}
	}
	/**
	 * The banner is shown when heading to or sitting on the title screen, and hidden when leaving
	 * for a different screen. The last check brings it back if it is hidden while the title is
	 * current.
	 */
	private void showHideAd(){
		if (inBmp.ValUser.nextScreen!=ValueUser.SCREEN_NONE)
		{
			if (inBmp.ValUser.nextScreen==ValueUser.SCREEN_TITLE_GAME)
				inBmp.gameView.startAppBanner.showBanner();
			else 
				if (inBmp.ValUser.nextScreen!=inBmp.ValUser.currentScreen)
					inBmp.gameView.startAppBanner.hideBanner();
		}
		if ((inBmp.ValUser.currentScreen==ValueUser.SCREEN_TITLE_GAME) && (inBmp.gameView.startAppBanner.getVisibility()!=View.VISIBLE))
			inBmp.gameView.startAppBanner.showBanner();
	}
	public void onBlockClick(float inx, float iny) {
		
		// Clicks are dropped while no screen is current and until the new screen's zero-time first
		// update has run.
		if(inBmp!=null && screenGame!=null && !isFirstUpdateScreen && inBmp.ValUser.currentScreen!=ValueUser.SCREEN_NONE  )
		{			
			screenGame.onBlockClick(inx, iny);			
			showHideAd();
		}
	}
	
	public void onMoveClick(MotionEvent event) {
		
		if(inBmp!=null && screenGame!=null && !isFirstUpdateScreen && inBmp.ValUser.currentScreen!=ValueUser.SCREEN_NONE)
		{			
			screenGame.onMoveClick(event);			
			showHideAd();
		}
	}	
	
	public void update(long deltaTime) {
		synchronized (this) {
			
			// Settings are saved on every request. Only a target different from the current screen
			// recycles the old one and clears currentScreen.
			if(inBmp.ValUser.nextScreen!=ValueUser.SCREEN_NONE)
			{
				inBmp.ValUser.saveData( inBmp.getSettings() );
				if(inBmp.ValUser.nextScreen!=inBmp.ValUser.currentScreen)
				{
					// With no current screen, update and onDraw leave the new screen alone until
					// onDraw's loadData step.
					inBmp.ValUser.currentScreen=ValueUser.SCREEN_NONE;
					screenGame.recycle();				
					screenGame=null;				
				}
				if(inBmp.ValUser.nextScreen==ValueUser.SCREEN_TITLE_GAME)
				{
					screenGame=new ScreenTitle(inBmp);				
				}
				if(inBmp.ValUser.nextScreen==ValueUser.SCREEN_AREA)
				{
					screenGame=new ScreenArea(inBmp);				
				}
				if(inBmp.ValUser.nextScreen==ValueUser.SCREEN_LEVEL)
				{
					screenGame=new ScreenLevel(inBmp);				
				}
				if(inBmp.ValUser.nextScreen==ValueUser.SCREEN_GAMEPLAY)
				{
					screenGame=new ScreenGameplay(inBmp);				
				}
				if(inBmp.ValUser.nextScreen==ValueUser.SCREEN_FINAL)
				{
					screenGame=new ScreenFinal(inBmp);				
				}
				if(inBmp.ValUser.nextScreen==ValueUser.SCREEN_TRAINING)
				{
					screenGame=new ScreenTraining(inBmp);				
				}
				
				// Exit ends the process at once; settings were already saved above.
				if(inBmp.ValUser.nextScreen==ValueUser.SCREEN_EXIT )
				{
					System.exit(0);
				}
				isFirstUpdateScreen=true;				
			}
			// On the first frame of a new screen the elapsed time is zeroed, so time spent
			// building and loading is not fed in. The block below then runs in the same call with
			// deltaTime 0.
			if( screenGame!=null && inBmp.ValUser.currentScreen>0 )
			{
				if(isFirstUpdateScreen)
				{	
					deltaTime=0;
					isFirstUpdateScreen=false;
				}				
			}
			
			if( screenGame!=null && inBmp.ValUser.currentScreen>0 && !isFirstUpdateScreen)
			{
				screenGame.update(deltaTime);				
			}		
		}		
	}

	

	
	public void onDraw( Canvas c )
	{
		
		synchronized (this) {
			
			if( screenGame!=null && inBmp.ValUser.currentScreen>0 )
			{
				screenGame.onDraw(c);			
			}			
			// Drawn after the screen each frame, so the loading indicator sits on top.
			inBmp.showLoading(c);
			
			// A freshly built screen, with no pending request and none current, loads its data
			// here inside the draw lock. The flag is set again afterwards so the next update
			// counts as the screen's first.
			if( screenGame!=null && inBmp.ValUser.nextScreen==ValueUser.SCREEN_NONE && inBmp.ValUser.currentScreen==ValueUser.SCREEN_NONE )
			{
				isFirstUpdateScreen=true;
				screenGame.loadData();
				isFirstUpdateScreen=true;
			}
			return;			
		}		
	}
	
	
	/**
	 * Returns the screen's result, or 0 with no screen. The banner is refreshed because back may
	 * request another screen.
	 */
	public int onBack(){
		int res=0;
		synchronized (this) {
			if( screenGame!=null)
			{
				res=screenGame.onBack();				
				showHideAd();
			}
			return res;
		}
		
	}
}
