/*
 * Draws a weather overlay chosen by type. Types 1 and 2 use rain drops, 3 uses fog banks and 4
 * uses a second drop image with random sizes. Any other type creates no particles and no speed.
 * Particles move down by speedY and left by speedX for each unit of deltaTime and wrap around the
 * screen. update advances the positions and the timeLight cycle. onDraw reads timeLight to draw
 * the type 2 white flash and play thunder. At the end of the first cycle, rain types start the
 * looping rain sound once.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LayerWeather {
	/**
	 * A full timer cycle lasts max_Time * 10 = 4000 units of deltaTime; the flash occupies its
	 * first 400.
	 */
	int max_Time = 400; 
	
	public int type = 0; //0 - normal; 1 - very light rain; 2 - light rain + lighting
	
	private List<SpriteList> viewBarrier = new ArrayList<SpriteList>();
	
	private LoaderPictData inBmp;
	
	public float speedX;
	public float speedY;
	
	private Paint paint;
	
	int timeLight = 0;
	
	int deltaSize = 0;
	
	boolean isSounded = false;
	boolean isMusiced = false;
	
	private Random rnd;
	
	public LayerWeather(LoaderPictData ininbmp, int inType){
		inBmp = ininbmp;
		type = inType;
		
		// Speeds are scaled per axis. Fog (type 3) sinks slowly with no sideways drift.
		if (type == 1){
		    speedY = 0.6f * inBmp.scaleY;
		    speedX = 0.35f * inBmp.scaleX;
		}
		if (type == 2){
		    speedY = 0.75f * inBmp.scaleY;
		    speedX = 0.4f * inBmp.scaleX;
		}
		if (type == 3){
		    speedY = 0.15f * inBmp.scaleY;
		    speedX = 0 * inBmp.scaleX;
		}
		if (type == 4){
		    speedY = 0.5f * inBmp.scaleY;
		    speedX = 0.2f * inBmp.scaleX;
		}
		
		rnd = new Random();
		
		CreateObj();
	}
	
	private void CreateObj()
	{
		int yy = 0;
		int xx;

        paint = new Paint();
        paint.setColor(Color.WHITE);

		if ((type == 1) || (type == 2)) {
		
			deltaSize = (int) (25 * inBmp.scaleBase);
			
			int	countParticles = 0;
			
			// Only qualityWeather 0 or 1 sets a count; any other value leaves zero particles.
			if (inBmp.ValUser.qualityWeather == 0) countParticles = 10; 
			if (inBmp.ValUser.qualityWeather == 1) countParticles = 50; 
			
			for (int i = 1; i <= countParticles; i++){
				xx = rnd.nextInt(inBmp.lengthSideX);
				yy = rnd.nextInt(inBmp.lengthSideY);
				
				viewBarrier.add(new SpriteList(inBmp.drop1List, inBmp, 1, 300, true, (int) (25 * inBmp.scaleBase), (int) (25 * inBmp.scaleBase), xx, yy, 0));
			}
		
		}
		if (type == 3) {

			int	countParticles = 0;
			
			if (inBmp.ValUser.qualityWeather == 0) countParticles = 3; 
			if (inBmp.ValUser.qualityWeather == 1) countParticles = 8; 
			
			deltaSize = (int) (160 * inBmp.scaleBase);
			
			for (int i = 1; i <= countParticles; i++){
				// x falls in [-L/2, L - L/2 - 1] for screen width L; with L = 1000, nextInt(1500)
				// - 500 gives -500 to 999.
				xx = rnd.nextInt(inBmp.lengthSideX + (inBmp.lengthSideX / 2)) - (inBmp.lengthSideX / 2);
			    
			    viewBarrier.add(new SpriteList(inBmp.fogList, inBmp, 1, 300, true, (int) (480 * inBmp.scaleBase), (int) (160 * inBmp.scaleBase), xx, yy, 0));
			    
			    // 800 / countParticles is integer division before scaling: 3 banks are spaced 266
			    // scaled units apart, and 8 banks 100 apart.
			    yy += (int) (800 / countParticles * inBmp.scaleBase);
			}
		
		}
		if (type == 4) {
		
			deltaSize = (int) (25 * inBmp.scaleBase);
			
			int	countParticles = 0;
			
			if (inBmp.ValUser.qualityWeather == 0) countParticles = 15; 
			if (inBmp.ValUser.qualityWeather == 1) countParticles = 60; 
			
			for (int i = 1; i <= countParticles; i++){
				xx = rnd.nextInt(inBmp.lengthSideX);
				yy = rnd.nextInt(inBmp.lengthSideY);
				
				// Size ranges from 15 up to 30 scaled units, exclusive of 30; with scaleBase 1
				// that is 15 to 29.
				int size = rnd.nextInt((int) (15*inBmp.scaleBase)) + (int) (15*inBmp.scaleBase);
				
				viewBarrier.add(new SpriteList(inBmp.drop2List, inBmp, 1, 300, true, size, size, xx, yy, 0));
			}
		
		}
		
	}
	
	private void updateCoord(long deltaTime, float inGlobPosX)
	{
		for (SpriteList sprite : viewBarrier) {
			
			//Coord
			sprite.FCoordY += speedY * deltaTime;
			sprite.FCoordX -= speedX * deltaTime;
			sprite.setDeltaX(inGlobPosX);
			
			//Ckeck border
			if (sprite.FCoordY > inBmp.lengthSideY) 
				sprite.FCoordY -= (inBmp.lengthSideY +deltaSize); 
			// Fog never moves sideways, so only the other types wrap: when a particle's screen x
			// (FCoordX plus inGlobPosX) is left of 0, it shifts right by one screen width.
			if (type != 3) {
				if (sprite.FCoordX + inGlobPosX < 0)  
					sprite.FCoordX += inBmp.lengthSideX; 
			}
				sprite.updateCoord();

			

		} 
	}
	
	public void update(long deltaTime, float inGlobPosX){
		updateCoord(deltaTime, inGlobPosX);

		timeLight += deltaTime;
			
		// At the end of each 4000 cycle the timer restarts and isSounded clears, so the next flash
		// can play thunder again. isMusiced lets the rain loop start only once.
		if (timeLight > max_Time * 10) {
			isSounded = false;
			timeLight = 0;
			
			//Play Rain media
			if (((type == 1) || (type == 2)) && !isMusiced){
				isMusiced = true;
				inBmp.playRainLoop();
			}
		}				
	}
	
	public void onDraw(Canvas canvas){
		
		    // Type 2 flashes during the first 400 of each cycle. In the first half, alpha is
		    // timeLight / 2 (0 to 99) and thunder plays once. In the second half, alpha is |t/2 -
		    // (t - t/3)|, so t = 300 gives |150 - 200| = 50. At exactly t = 200 neither branch
		    // runs, and the previous alpha stays.
		    if ((type == 2) && (timeLight < max_Time)) {
		    	if (timeLight < max_Time / 2) { 
		    		paint.setAlpha(timeLight / 2);

		    		//Play lighting media
		    		if (!isSounded)
		    			inBmp.playThunder();
		    		
		    		isSounded = true;
		    	} 
		    	
		    	if (timeLight > max_Time / 2) paint.setAlpha(Math.abs(timeLight / 2 - (timeLight - timeLight / 3)));
		    	
		    	// The flash is painted only at quality 1, but the thunder plays at either quality.
		    	if (inBmp.ValUser.qualityWeather == 1)
		    		canvas.drawPaint(paint);
		    }
		
		
		// Particles are drawn after the flash, so they stay visible over it.
		for (SpriteList sprite : viewBarrier) {
			
			sprite.onDraw(canvas);
		} 
		
	}
	
}
