/*
 * Keeps the list of live MachineBird objects and advances, draws and hit-tests them. update,
 * onDraw and both collision checks lock on the layer, so none of them iterates the list while
 * another is changing it. During update, birds in STATE_OUT are removed, and each bird's isPluh
 * signal is moved into this layer's isPluh for a caller to read. CheckCollisionShot removes the
 * first bird that was hit and spawns a boom at its position. CheckCollision returns the numArray
 * of the first bird whose falling rock overlaps the given box.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LayerMachine {
	private List<MachineBird> viewBird = new ArrayList<MachineBird>();
	
	private LoaderPictData inbmp; 
	
	/**
	 * -1 means no landing to report; otherwise it holds the wereIam value of the bird whose rock
	 * landed last, and the layer never resets it.
	 */
	public int isPluh = -1;
	
	public LayerMachine(LoaderPictData ininbmp){
		inbmp = ininbmp;
	}
	
	public void addObject(int intype, int inNum, float inX, float inY)
	{
		viewBird.add(new MachineBird(inbmp, intype, inNum, inX, inY));
	}
	
	private void updateCoord(long deltaTime, float inGlobPosX) {
		
        Iterator<MachineBird> it = viewBird.iterator();
        
        while(it.hasNext()){
        	
            MachineBird bird = it.next();
            
            // The bird's copy is cleared after it is relayed, so each landing is reported once.
            if (bird.isPluh > -1){
            	isPluh = bird.isPluh;
            	bird.isPluh = -1;
            }
            
            if (bird.state == MachineBird.STATE_OUT){
            	
            	// Removing through the iterator keeps the loop valid while the list shrinks.
            	it.remove();
            }
            else {
            	bird.update(deltaTime, inGlobPosX);
            }
        }
	}

	public boolean CheckCollisionShot(LayerBoom inViewBoom, float x1, float y1, float y2, float inGlobPosX)
	{
		boolean noCollision = true;
		
		synchronized(this){
			
	        Iterator<MachineBird> it = viewBird.iterator();
	        
	        // The loop stops at the first hit, so one shot removes at most one bird.
	        while(it.hasNext() && noCollision){
	        	
	            MachineBird bird = it.next();
	            
	            if (bird.CheckCollisionShot(x1, y1, y2, inGlobPosX)){
	            	noCollision = false;
	            
	            	inViewBoom.addObject(200, bird.getX(), bird.getY(), inGlobPosX);
	            
	            	it.remove();
	            }
	        }
		}
		
		return !noCollision;
	}
	
	public int CheckCollision(float x1, float x2, float y1, float y2, float inGlobPosX)
	{
		int numColl = -1;
		
		boolean noCollision = true;
		
		synchronized(this){
			
	        Iterator<MachineBird> it = viewBird.iterator();
	        
	        while(it.hasNext() && noCollision){
	        	
	            MachineBird bird = it.next();
	            
	            // numColl is overwritten for each bird, but the loop ends on the first value above
	            // -1, so the result is that bird's numArray, or -1 if no rock matched.
	            numColl = bird.CheckCollisionRock(x1, x2, y1, y2, inGlobPosX);
	            
	            if (numColl > -1) {
	            	noCollision = false;
	            }
	        }
		}
		
		return numColl;
	}
	
	public void update(long deltaTime, float inGlobPosX)
	{
		synchronized(this){

			updateCoord(deltaTime, inGlobPosX);
		}
	}
	
	public void onDraw(Canvas canvas){
		
		synchronized(this){
		
	        Iterator<MachineBird> it = viewBird.iterator();
	        
	        while(it.hasNext()){
	        	
	            MachineBird bird = it.next();
	            
	            bird.onDraw(canvas);
	            
	        }
		}
	}
}
