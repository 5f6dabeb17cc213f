/*
 * Wraps SpriteList as a looping three-frame animation with a 100 ms frame delay. It is shifted by
 * the given global position and counts down a 500 ms lifetime in timeLive.
 */
package com.zalsabex.speedtoad;

import android.graphics.Bitmap;

import java.util.List;

public class SpriteBoom extends SpriteList {

	public int typeBoom = 0;
	public int timeLive = 500;
	
	public SpriteBoom(List<Bitmap> inSprite, LoaderPictData ininbmp, int inWidth, int inHeight,
			          float inX, float inY, int inType, float inGlobPosX)
{
	super(inSprite, ininbmp,
    3, 100, true,
	inWidth, inHeight, inX, inY, 0);
		typeBoom = inType;
		FdX = inGlobPosX;
		// Needed because the super constructor's update(1) runs this override before field
		// initializers, which leaves timeLive at -1.
		timeLive = 500;
	 	this.update(1);
}
	
	public void update(long deltaTime)
    {
		super.update(deltaTime);
		if (timeLive>=0)
		{
			timeLive = (int) (timeLive-deltaTime);
		}
     }
}
