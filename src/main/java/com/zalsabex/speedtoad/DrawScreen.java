/*
 * A SurfaceView that drives the game from its draw pass. Each onDraw measures the time since the
 * previous draw, draws the game, then advances it by that time. A finger-down touch becomes a
 * block click, and every touch action also goes through as a move event; pause, resume and back
 * pass straight through. It also holds the settings store, vibrator, screen size and banner for
 * the game to use.
 */
package com.zalsabex.speedtoad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.startapp.android.publish.ads.banner.Banner;

public class DrawScreen extends SurfaceView
{
	private static final String APP_PREFERENCES = "settingsDoN";
    SharedPreferences DoNSettings;
    
	private SurfaceHolder holder;
	
	/**
	 * Starts at 0, so the first frame's elapsed time is the whole clock value.
	 */
	private long prevTime;
	public boolean isExit=false;	
	Paint paintFPS=new Paint();
	
	int SWidth,SHeight;	
	
	public float density;
	
	Vibrator VibEvent;	
	
	private ActionGameScreen PlayField;
	
	public Banner startAppBanner;
	
	public DrawScreen(Activity context, int inWidth, int inHeight, ActionGameScreen inGame, Banner aStartAppBanner)
	{
		super(context);
		PlayField=inGame;
		startAppBanner=aStartAppBanner;
		
        DoNSettings = context.getSharedPreferences(
                APP_PREFERENCES, Context.MODE_PRIVATE);
		
		
		SWidth = inWidth;
		SHeight =inHeight;		
		
		VibEvent = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);		

		
         
		setFocusable(true);
		setFocusableInTouchMode(true);	
		
	    // Hands this view to the game and builds its objects if they do not exist yet.
	    changeMode();	

	}
	
	public void stopMode(){
	}
	
	public void changeMode()
	{	
		if( PlayField!=null )
		{
		   PlayField.setSurface(this);	
		   PlayField.setObjects();		
		}	
	}

	
	public void onPause()
	{
		if( PlayField!=null )
		{
		   PlayField.onPause();			
		}	
	}			
	public void onResume()
	{
		// Resume is skipped until setObjects has built the screen.
		if( PlayField!=null && !PlayField.isCreatedObj)
		{
		   PlayField.onResume();		  		
		}	
		
	}		
	
	@Override
	protected void onDraw(Canvas c)
	{
		super.onDraw(c);
		
  		    long now = System.currentTimeMillis();
  		    long elapsedTime = now - prevTime;
  		    prevTime = now;
			
			if(c!=null)
			{
				DrawSprite(c);				
	
			}	
			// The update runs after drawing, so each frame shows the state from before this
			// frame's update.
			if( PlayField!=null ) 
			{
				PlayField.update(elapsedTime);
			}
			
	}
	
	
	private boolean DrawSprite(Canvas c)
	{
		

		if( PlayField!=null )
		{
			PlayField.onDraw(c);			
		}				

		
						
		return true;
	}	
	
	@Override
    public boolean onTouchEvent(MotionEvent event)
	{
		
		if( PlayField!=null )	{
						
			// A finger-down gets both calls: the block click first, then the move event.
			if (event.getAction()==MotionEvent.ACTION_DOWN )
			{
				PlayField.onBlockClick(event.getX(), event.getY());			
			}
			
		    PlayField.onMoveClick(event);				
		}
		// Returning true consumes every event, so the move and up actions that follow keep
		// arriving.
		return true;
	}
	
	
	public int onBack(){
		int res=0;
		if( PlayField!=null)
		{
			res=PlayField.onBack();				
		}
		
		return res;
		
	}
		
}
