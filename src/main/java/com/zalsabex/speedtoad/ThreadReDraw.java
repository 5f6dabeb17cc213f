/*
 * Runs the game loop on its own thread. Each pass measures the milliseconds since the previous
 * pass and advances the ActionGameScreen by that amount. It then locks the DrawScreen surface,
 * draws it, overlays a frame rate and a free memory figure, and posts the frame. Call
 * setRunning(true) before start(), because the loop ends as soon as running is false.
 * setPausing(true) makes each pass sleep instead of updating or drawing.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ThreadReDraw extends Thread
{
	
	static final long Delay_FPS = 5; // ms
	static final long PAUSE_ms = 400; // ms // sleep while isPaused is true
	
	/**
	 * Volatile because other threads write these flags and the loop must see the change on its
	 * next check.
	 */
	volatile boolean running = false;
	private DrawScreen view;
	private volatile boolean isPaused = false;
	private long prevTime;
	private ActionGameScreen PlayField;

	public ThreadReDraw(DrawScreen view, ActionGameScreen inGame) {
		this.view = view;
		prevTime = System.currentTimeMillis();
		PlayField = inGame;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	public void setPausing(boolean pause) {
		isPaused = pause;
	}

	private void drawMaxFPS() 
	{
		while (running) 
		{
			long now = System.currentTimeMillis();
			long elapsedTime = now - prevTime;
			// prevTime also advances while paused, so the first update after resuming sees about
			// one pause sleep (up to PAUSE_ms), not the whole pause.
			prevTime = now;
			
			if (isPaused)
			{
				// игра остановлена
				try 
				{
					sleep(PAUSE_ms);
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
			}
			else
			{
				
				PlayField.update(elapsedTime);
				
				Canvas canvas = null;
				try 
				{
					// lockCanvas can return null when the surface is not available, so drawing is
					// skipped for that pass.
					canvas = view.getHolder().lockCanvas();
					synchronized (view.getHolder()) 
					{
						
						if(canvas != null)
						{
							view.onDraw(canvas);
							// Show number FPS
							Paint paint = new Paint();
							paint.setStyle(Paint.Style.FILL);
							paint.setColor(Color.WHITE);
							paint.setTextSize(40);
							paint.setTextAlign(Paint.Align.CENTER);
							int fpsval = 0;
							// Example: a 16 ms pass shows 1000/16 = 62; a 0 ms pass shows 0 rather
							// than dividing by zero.
							if(elapsedTime > 0)
								fpsval = (int)(1000/elapsedTime);
							canvas.drawText(Long.toString(fpsval), 240, 40, paint);
							canvas.drawText(Long.toString(Runtime.getRuntime().freeMemory()), 240, 80, paint);
						}
					}
				} 
				finally 
				{
					// Posts the canvas even if drawing threw, so the surface is never left locked.
					if (canvas != null) 
					{
						view.getHolder().unlockCanvasAndPost(canvas);
					}
				}
				
			}
		}
	}

	
	@Override
	public void run() 
	{
		drawMaxFPS();
	}
}
