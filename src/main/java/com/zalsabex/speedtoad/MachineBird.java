/*
 * Runs one flying enemy that carries a rock, as a state machine driven by update. The bird
 * descends until it is fully on screen, then waits 2000 in STATE_ATWORK. Next it enters STATE_PLUH
 * and drops the rock from beneath itself at SPEED_ROCK. When the rock passes 90% of the screen
 * height, or is hit through CheckCollisionRock, the bird goes back to waiting. Once TIME_BIRD has
 * elapsed in total, it flies up and becomes STATE_OUT, and the owning layer then removes it. A
 * rock reaching the bottom sets isPluh to wereIam for that layer to pick up.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;

public class MachineBird {
	/**
	 * Total lifetime in deltaTime units before the bird is forced to leave.
	 */
	final static int TIME_BIRD = 22000; 
	
	/**
	 * These are distance per unit of deltaTime. Each bird multiplies its own copies by scaleBase
	 * once, in the constructor.
	 */
	float SPEED_BIRD = 0.2f; 
	float SPEED_ROCK = 0.5f; 
	
	private SpriteList spriteBird;
	private SpriteList spriteRock;
	
	private LoaderPictData inBmp;
	
	//Bird enter
	static final int STATE_ENTER  =  1;
	//Bird flying away
	static final int STATE_LEAVE  =  4;
	//Bird gone
	static final int STATE_OUT    =  5;
	//State hide/eat object
	static final int STATE_ATWORK =  2;
	//Move rock
	static final int STATE_PLUH   =  3;
	
	public int state = 0;

	private int timerState = 0;
	private int timerALL = 0;
	
	public int isPluh = -1;
	public int wereIam = -1;
	public int numArray = -1;
	
	public MachineBird(LoaderPictData ininbmp, int intype, int inNum, float inX, float inY){
		inBmp = ininbmp;
		wereIam = intype;
		numArray = inNum;
		
		SPEED_BIRD *= inBmp.scaleBase;
		SPEED_ROCK *= inBmp.scaleBase;
		
		state = STATE_ENTER;
		
		CreateObj(inX, inY);
	}
	
	private void CreateObj(float inX, float inY) {
		
		spriteBird = new SpriteList(inBmp.pterodactList, inBmp, 2, 200, true, (int) (150 * inBmp.scaleBase), (int) (113 * inBmp.scaleBase), inX, inY, 0);
		// The rock is centred under the bird at 80% of the bird's height: with scaleBase 1 and inX
		// 100, x = 100 + 75 - 19 = 156 and y = inY + 90.4.
		spriteRock = new SpriteList(inBmp.rockList, inBmp, 1, 300, true, (int) (38 * inBmp.scaleBase), (int) (38 * inBmp.scaleBase), spriteBird.FWidth / 2 + inX - (int) (38 * inBmp.scaleBase)/2, inY + spriteBird.FHeight * 0.8f, 0);
		
	}
	
	/**
	 * Always returns true, so setState accepts any value.
	 */
	private boolean checkChange(int inState){
		
		return true;
	}
	
	public void setState(int inState) {
        if (checkChange(inState)) {
            state = inState;
        }
    }
	
	public int getWidth(){
		return spriteBird.FWidth;
	}
	
	public int getHeight(){
		return spriteBird.FHeight;
	}
	
	public float getX(){
		return spriteBird.FCoordX;
	}
	
	public float getY(){
		return spriteBird.FCoordY;
	}
	
	public boolean CheckCollisionShot(float x1, float y1, float y2, float inGlobPosX)
	{	
		boolean isCollision = false;
				
		// A hit needs x1 within the bird's width, and either y1 within its height or the bird's
		// top edge between y1 and y2. The coordinates are compared without adding inGlobPosX.
		if ((spriteBird.FCoordX <= x1 && x1 <= spriteBird.FCoordX + spriteBird.FWidth) 
			&& ((spriteBird.FCoordY <= y1 && y1 <= spriteBird.FCoordY + spriteBird.FHeight) 
			|| (y1 <= spriteBird.FCoordY && spriteBird.FCoordY <= y2))) {
			isCollision = true;
		}
		
		return isCollision;
	}
	
	public int CheckCollisionRock(float x1, float x2, float y1, float y2, float inGlobPosX)
	{	
		int numCollision = -1;
		
		if (state == STATE_PLUH){
		
			// The rock's x is shifted by inGlobPosX; y is not. The spans overlap if a point of the
			// box lies inside the rock or the rock's leading edge lies inside the box. A hit sends
			// the bird back to waiting and returns numArray, but does not set isPluh.
			if (((spriteRock.FCoordX + inGlobPosX <= x1 && x1 <= (spriteRock.FCoordX + spriteRock.FWidth) + inGlobPosX) 
				|| (x1 <= spriteRock.FCoordX + inGlobPosX && spriteRock.FCoordX + inGlobPosX <= x2)) 
				&& ((spriteRock.FCoordY <= y1 && y1 <= spriteRock.FCoordY + spriteRock.FHeight) 
				|| (y1 <= spriteRock.FCoordY && spriteRock.FCoordY <= y2))) {
				state = STATE_ATWORK;
				timerState = 2000;
				numCollision = numArray;
			}
		}
		
		return numCollision;
	}
	
	public void update(long deltaTime, float inGlobPosX){
		
		// Once STATE_OUT, the bird neither updates nor draws.
		if (state < STATE_OUT){
			
			// timerState keeps counting below zero in other states; it is read only in
			// STATE_ATWORK.
			timerState -= deltaTime;
			
			timerALL += deltaTime;
			
			spriteBird.setDeltaX(inGlobPosX);
			spriteRock.setDeltaX(inGlobPosX);
			
			// The lifetime check comes first, so LEAVE overrides any state in that frame, even
			// mid-drop, and the rock is no longer drawn.
			if (timerALL > TIME_BIRD) state = STATE_LEAVE;
			
			//State enter
			if (state == STATE_ENTER){
			
			    spriteBird.FCoordY += SPEED_BIRD * deltaTime;
				
				// The bird enters until its top y exceeds its own height. Its starting y comes
				// from the caller.
				if (spriteBird.FCoordY > spriteBird.FHeight) {
					state = STATE_ATWORK;
					timerState = 2000;
				}
			}
			
			//State work
			if ((state == STATE_ATWORK) && (timerState < 0)){
				state = STATE_PLUH;
				// Each drop restarts the rock under the bird. The rock's x keeps its constructed
				// value, since this class never changes the bird's x.
				spriteRock.FCoordY = spriteBird.FCoordY + spriteBird.FHeight * 0.8f;
			}
			
			//State down
			if (state == STATE_PLUH){
				
			    spriteRock.FCoordY += SPEED_ROCK * deltaTime;
				
				//Collision
				if (spriteRock.FCoordY > inBmp.lengthSideY * 9 / 10){
					state = STATE_ATWORK;
					timerState = 2000;
					
					isPluh = wereIam;
				}
				
				spriteRock.update(deltaTime);
			}
			
			//State leave
			if (state == STATE_LEAVE){
				
				spriteBird.FCoordY -= SPEED_BIRD * deltaTime;
				
				// STATE_OUT is reached once the bird is a full height above the top edge.
				if (spriteBird.FCoordY < -spriteBird.FHeight) {
					state = STATE_OUT;
				}
			}
			
			spriteBird.update(deltaTime);
		}
	}
	
	public void onDraw(Canvas canvas){
		
		if (state < STATE_OUT){
			
			spriteBird.onDraw(canvas);
			
			// The rock is visible only while it falls.
			if (state == STATE_PLUH) spriteRock.onDraw(canvas);
			
		}
	}
}
