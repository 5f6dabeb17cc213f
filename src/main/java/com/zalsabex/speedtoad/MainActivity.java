/*
 * Hosts the game in a full-screen activity that keeps the screen on and requests hardware
 * acceleration. It stacks a DrawScreen with an ad banner, and keeps one ActionGameScreen alive
 * across configuration changes through the non-configuration-instance hooks. Between onResume and
 * onPause a java.util.Timer asks the DrawScreen to redraw every millisecond, so frame pacing
 * depends on that timer. Back presses go to the DrawScreen first.
 */
package com.zalsabex.speedtoad;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Timer;
import java.util.TimerTask;

//===========================================================================


public class MainActivity extends Activity {   
	
	private DrawScreen GameLayer;
	/**
	 * Recreated on every resume, because a cancelled Timer can never schedule tasks again.
	 */
	private Timer timer;
	//---------id developer, id app on site startapp.com ------------
	private final String Developer_ID = "YOUR_DEVELOPER_ID";
	private final String App_ID = "YOUR_APP_ID";
  //---------------- instance  Action Game Screen -----------------------       
	private ActionGameScreen PlayField = null;
	//-----------------------------------------------------
	//-----------------------------------------------------
	@Override
	public void onCreate(final Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    final Window window = this.getWindow();
	    //-- keep the display backlight from dimming
	    window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    //-- turn on hardware support
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 
	    	                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	    //-----применить разрешение экрана------------
	    final DisplayMetrics metrics = new DisplayMetrics();
	    // The raw pixel size from these metrics becomes the DrawScreen's drawing area, and their
	    // scaledDensity is used for text scaling.
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    //-----create instance ActionGameScreen--------
			PlayField = (ActionGameScreen) getLastNonConfigurationInstance();   			  						
			//---
			if	(PlayField == null)
			{
				// Nothing was retained, as on a first launch, so a fresh game screen starts.
				PlayField = new ActionGameScreen();   
			}
	    else
	    {
	    	// A retained instance keeps its game state; only its isCreatedObj flag is reset before
	    	// it is handed to the new DrawScreen.
	    	PlayField.isCreatedObj = false;
	    }
	    //----
	    final RelativeLayout rootLayout = new RelativeLayout(this);
	    // The banner goes to the DrawScreen as well as into the layout, so the game view can reach
	    // it.
	    final Banner startAppBanner = new Banner(this);
	    final RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		  bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		  bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    //---
	    GameLayer = new DrawScreen(this, metrics.widthPixels, metrics.heightPixels, PlayField, startAppBanner);
	    //--- this gets a density of pixels and in % for scale text 
	    GameLayer.density = metrics.scaledDensity;
	    //--
	    GameLayer.setWillNotDraw(false);
	    // RelativeLayout draws later children over earlier ones, so adding the banner second keeps
	    // it on top of the game, centred at the top edge.
	    rootLayout.addView(GameLayer);
	    rootLayout.addView(startAppBanner, bannerParameters);
	    //---
	    StartAppAd.init(this, Developer_ID, App_ID);
	    StartAppAd.disableSplash();
	    //---
	    this.setContentView(rootLayout);   
	    //-----------------------------
	    //-- volume keys control the music stream
	    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
	//----------------------------------------------------------------------------------
	//-------- method remove and restore  ActionGameScreen -----------
	@Override
	public Object onRetainNonConfigurationInstance()
	{
	  // Handed back through getLastNonConfigurationInstance in the next onCreate after a rotation
	  // or similar recreation.
	  return PlayField;
	}
	//-----------------------------------------------------
	@Override
	protected void onResume() 
	{
		super.onResume();   
		if (GameLayer != null)
		{
			GameLayer.onResume();	
		}
		// Paired with stopTimer in onPause, so the redraw loop runs only while the activity is in
		// the foreground.
		startTimer();
	}
	//--------------------------------------------------------------------

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }  
  //-----------------------------------------------
  private void startTimer()
  {
		// Create a new timer to fire every 1 ms
	  timer = new Timer();
		timer.schedule(new TimerTask() 
		{
			@Override
			public void run() 
			{
				// The task runs on the Timer's background thread, so postInvalidate is used; it
				// queues the redraw on the UI thread.
				GameLayer.postInvalidate();
			}
		}
		, 1, 1);  // 1 - start delay, 1 - following call period
  }
	//--------------------------------------------------------------------
	private void stopTimer()
	{
		// Finish the executing task and finish itself too
		timer.cancel();
	}
	//--------------------------------------------------------------------
	@Override
	protected void onPause() 
	{
		super.onPause();    
		GameLayer.onPause();
		// Cancels the timer and drops its pending redraws; onResume builds a new one.
		stopTimer();
	}
	//--------------------------------------------------------------------------------------------------
	@Override
	public void onBackPressed()
	{
		// super is not called, so the activity closes only when onBack returns 1; any other value
		// leaves it open.
		final int value = GameLayer.onBack();
		if(value == 1)
		{
	    finish();
		}
	} 
	//--------------------------------------------------------------------------------------------------
  @Override
  public void onDestroy() 
  {
    super.onDestroy();
  }
  //----------------------------------------------------------------------
}
