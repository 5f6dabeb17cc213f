/*
 * Scatters nine plant sprites at random spots over the screen and scrolls them downward by speedY
 * times deltaTime on each update. A plant that passes the bottom edge reappears just above the top
 * at a new random x; the others get their sprite coordinates refreshed. update must run before
 * onDraw each frame so that the drawn positions are current, and inGlobPosX is handed to every
 * sprite's setDeltaX.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LayerLower {
	private List<SpriteList> viewBarrier = new ArrayList<SpriteList>();
	
	private LoaderPictData inBmp;
	
	public float speedY;
	
	private Random rnd;
	
	public LayerLower(LoaderPictData ininbmp, float inSpeed){
		inBmp = ininbmp;
		
		speedY = inSpeed;
		
		rnd = new Random();
		
		CreateObj();
	}
	
	private void CreateObj()
	{
		int xx, yy;
		
		// Three passes of three additions give nine sprites, three of each plant image, with
		// starting x and y taken from the whole screen area.
		for (int i = 1; i <= 3; i++){
			
			xx = rnd.nextInt(inBmp.lengthSideX);
			yy = rnd.nextInt(inBmp.lengthSideY);
			viewBarrier.add(new SpriteList(inBmp.plant1List, inBmp, 1, 300, true, (int) (200 * inBmp.scaleBase), (int) (150 * inBmp.scaleBase), xx, yy, 0));
			
			xx = rnd.nextInt(inBmp.lengthSideX);
			yy = rnd.nextInt(inBmp.lengthSideY);
			viewBarrier.add(new SpriteList(inBmp.plant2List, inBmp, 1, 300, true, (int) (150 * inBmp.scaleBase), (int) (150 * inBmp.scaleBase), xx, yy, 0));
			
			xx = rnd.nextInt(inBmp.lengthSideX);
			yy = rnd.nextInt(inBmp.lengthSideY);
			viewBarrier.add(new SpriteList(inBmp.plant3List, inBmp, 1, 300, true, (int) (150 * inBmp.scaleBase), (int) (150 * inBmp.scaleBase), xx, yy, 0));

		}
	}
	
	private void updateCoord(long deltaTime, float inGlobPosX)
	{
		for (SpriteList sprite : viewBarrier) {
			
			//Coord
			sprite.FCoordY += speedY * deltaTime;
			sprite.setDeltaX(inGlobPosX);
			
			//Ckeck border
			if (sprite.FCoordY > inBmp.lengthSideY){
				
				// The bound is screen width minus sprite width, so a respawned plant fits
				// horizontally; Random.nextInt throws if the sprite is at least as wide as the
				// screen.
				int xx = rnd.nextInt(inBmp.lengthSideX - sprite.FWidth);

				// A y of minus the sprite height puts the plant just above the top edge, so it
				// slides into view.
				sprite.setCoord(xx, -sprite.FHeight);
			}
			else {

				sprite.updateCoord();
			}
		} 
	}
	
	public void update(long deltaTime, float inGlobPosX){

		updateCoord(deltaTime, inGlobPosX);
	}
	
	public void onDraw(Canvas canvas){
		
		for (SpriteList sprite : viewBarrier) {
			
			sprite.onDraw(canvas);

		} 
	}

}
