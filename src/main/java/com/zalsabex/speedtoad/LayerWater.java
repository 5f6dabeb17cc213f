/*
 * Builds a scrolling river of three columns: a left shore, water and a right shore. Each column is
 * three tiles, 480 scaled units tall, stacked vertically. Every tile in a row takes its y from one
 * of three shared row positions, meshY1 to meshY3, so the columns stay aligned. Each update moves
 * the rows down by speedY times deltaTime. A row that drops below the screen is moved 480 above
 * another row, which loops the river without a gap. The columns are 240, 480 and 240 scaled units
 * wide, centred horizontally.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class LayerWater {
	private List<SpriteList> leftshore = new ArrayList<SpriteList>();
	private List<SpriteList> rightshore = new ArrayList<SpriteList>();
	
	private List<SpriteList> Water = new ArrayList<SpriteList>();
	
	private LoaderPictData inBmp;
	
	// Mesh Coord
	private float meshY1;
	private float meshY2;
	private float meshY3;

	private float meshX1;
    private float meshX2;
    private float meshX3;
	
	public float speedY;
	
	public LayerWater(LoaderPictData ininbmp, float inSpeed) {
		inBmp = ininbmp;
		
		speedY = inSpeed;
		CreateObj();
	}
	
	private void CreateObj() {
		
		// Mesh shore Coord
		meshY1 = (int) (-480 * inBmp.scaleBase); 
		// The rows start at -480, 0 and 480 scaled, so the first tile row begins above the screen.
		meshY2 = 0; 
		meshY3 = (int) (480 * inBmp.scaleBase);

		// For example, with scaleBase 1 and lengthSideX 1080: meshX1 = (1080 - 960) / 2 = 60,
		// meshX2 = 300 and meshX3 = 780, leaving a 60-pixel margin on each side.
		meshX1 = (inBmp.lengthSideX - (int) (960 * inBmp.scaleBase))/2;
	    meshX2 = meshX1 + (int) (240 * inBmp.scaleBase);
	    meshX3 = meshX2 + (int) (480 * inBmp.scaleBase);
		
		leftshore.add(new SpriteList(inBmp.leftshore, inBmp, 1, 300, true, (int) (240 * inBmp.scaleBase), (int) (480 * inBmp.scaleBase), meshX1, meshY1, 0));
		leftshore.add(new SpriteList(inBmp.leftshore, inBmp, 1, 300, true, (int) (240 * inBmp.scaleBase), (int) (480 * inBmp.scaleBase), meshX1, meshY2, 0));
		leftshore.add(new SpriteList(inBmp.leftshore, inBmp, 1, 300, true, (int) (240 * inBmp.scaleBase), (int) (480 * inBmp.scaleBase), meshX1, meshY3, 0));
		
		rightshore.add(new SpriteList(inBmp.rightshore, inBmp, 1, 100, true, (int) (240 * inBmp.scaleBase), (int) (480 * inBmp.scaleBase), meshX3, meshY1, 0));
		rightshore.add(new SpriteList(inBmp.rightshore, inBmp, 1, 100, true, (int) (240 * inBmp.scaleBase), (int) (480 * inBmp.scaleBase), meshX3, meshY2, 0));
		rightshore.add(new SpriteList(inBmp.rightshore, inBmp, 1, 100, true, (int) (240 * inBmp.scaleBase), (int) (480 * inBmp.scaleBase), meshX3, meshY3, 0));
		
		Water.add(new SpriteList(inBmp.waterList, inBmp, 4, 200, true, (int) (480 * inBmp.scaleBase), (int) (480 * inBmp.scaleBase), meshX2, meshY1, 0));
		Water.add(new SpriteList(inBmp.waterList, inBmp, 4, 200, true, (int) (480 * inBmp.scaleBase), (int) (480 * inBmp.scaleBase), meshX2, meshY2, 0));
		Water.add(new SpriteList(inBmp.waterList, inBmp, 4, 200, true, (int) (480 * inBmp.scaleBase), (int) (480 * inBmp.scaleBase), meshX2, meshY3, 0));
		
	}
	
	private void updateCoord(long deltaTime, float inGlobPosX)
	{
			//Coord
			meshY1 += speedY * deltaTime;
			meshY2 += speedY * deltaTime;
			meshY3 += speedY * deltaTime;

			//Ckeck border big
			if (meshY1 > inBmp.lengthSideY + 160 * inBmp.scaleBase){
				meshY1 = meshY2 - (int) (480 * inBmp.scaleBase);
			}
			if (meshY2 > inBmp.lengthSideY + 160 * inBmp.scaleBase){
				meshY2 = meshY3 - (int) (480 * inBmp.scaleBase);
			}
			if (meshY3 > inBmp.lengthSideY + 160 * inBmp.scaleBase){
				meshY3 = meshY1 - (int) (480 * inBmp.scaleBase);
			}

			// The n-th sprite in each list was created at row n, so the counter ties it to meshYn.
			// The y is assigned outright rather than added to, so tiles cannot drift apart.
			int i = 1;
			
			for (SpriteList sprite : leftshore) {

				if (i == 1) sprite.FCoordY = meshY1;
				if (i == 2) sprite.FCoordY = meshY2;
				if (i == 3) sprite.FCoordY = meshY3;
				
				sprite.setDeltaX(inGlobPosX);
				
				i++;
				
				sprite.update(deltaTime);
			}
			
			i = 1;
			
			for (SpriteList sprite : rightshore) {

				if (i == 1) sprite.FCoordY = meshY1;
				if (i == 2) sprite.FCoordY = meshY2;
				if (i == 3) sprite.FCoordY = meshY3;
				
				sprite.setDeltaX(inGlobPosX);
				
				i++;
				
				sprite.update(deltaTime);
			}
			
			i = 1;
			
			for (SpriteList sprite : Water) {

				if (i == 1) sprite.FCoordY = meshY1;
				if (i == 2) sprite.FCoordY = meshY2;
				if (i == 3) sprite.FCoordY = meshY3;
				
				sprite.setDeltaX(inGlobPosX);
				
				i++;
				
				sprite.update(deltaTime);
			}
	}
	
	public void update(long deltaTime, float inGlobPosX){

		updateCoord(deltaTime, inGlobPosX);
	}
	
	/**
	 * Water is drawn after both shores, so it paints last in each frame.
	 */
	public void onDraw(Canvas canvas) {
		for (SpriteList sprite : leftshore) {
            sprite.onDraw(canvas);
        }
		
		for (SpriteList sprite : rightshore) {
            sprite.onDraw(canvas);
        }
		
		for (SpriteList sprite : Water) {
            sprite.onDraw(canvas);
        }
		
	}

}
