/*
 * Animates a list of bitmaps as frames. update advances currentFrame every value_SkipFPS
 * milliseconds and rebuilds a Matrix from position, offset, scale and rotation; onDraw paints the
 * current frame with that matrix. A non-repeating sprite sets isEnd when its frame index wraps
 * back to 0, after which it is neither updated nor drawn until restart. The first bitmap's size is
 * used as the frame size for every frame when scaling to the requested width and height.
 */
package com.zalsabex.speedtoad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SpriteList
{
   //Variables related to dynamic or animated elements
   float FCoordX=0;		    //x coordinate of dynamic element
   float FCoordY=0;		    //y coordinate of dynamic element
   float FdX=0;		    	//deviation x current dynamic element
   /**
    * Added to both base scale factors, not multiplied. A negative value shrinks the sprite, and at
    * or below minus the base factor it collapses to zero size.
    */
   float FdScale=0;		   //scale current dynamic element
   float FdRotate=0;		   //angle of rotation of the current dynamic element 
   
   int value_SkipFPS=300;             //frame delay animation 300ms
   long currentSkipFPS=0;			   //delay animation
   int currentFrame=0;                //currently displayed frame animation
   int BMP_ROWS=1;                    //number of frames in animation
   boolean isRepeat=true;             //loop the animation or not
   /**
    * Returned by checkClick on a hit; set from the constructor's last argument.
    */
   public float outVal=0;             //value input & output
   
   LoaderPictData inBmp;
   int FWidth;                        //adjusted frame sizes
   int FHeight;	
   public int FrameWidth;             //current frame sizes
   public int FrameHeight;
   private float scaleDeltaX;                 //scale introduced
   private float scaleDeltaY; 
   public List<Bitmap> SpriteBmp;      //array of animation
   Bitmap frameBmp=null;             //current frame animation
   
   
   Matrix matrix;				   
   Random rnd;
   
   boolean isEnd=false;               //animation ended
   
   public SpriteList(List<Bitmap> inSprite, LoaderPictData ininbmp,
		   			 int countRow, int delay, boolean repeat,
		   			 int inWidth, int inHeight, float inX, float inY,
		   			 int inVal)
   {
	   SpriteBmp = inSprite;
	   inBmp = ininbmp;
	   BMP_ROWS = countRow;
	   value_SkipFPS = delay;
	   isRepeat = repeat;
	   outVal = inVal;
	   boolean findPict = true;
		Iterator<Bitmap> ibi = SpriteBmp.iterator();
		while (ibi.hasNext() && findPict) 
	      {
			Bitmap b = ibi.next();
			FrameWidth = b.getWidth();
			FrameHeight = b.getHeight();
			findPict = false;
	       }
	   matrix = new Matrix();
	   rnd = new Random();
	   // With more than one frame, the animation starts at a random frame.
	   if (BMP_ROWS>1) currentFrame = rnd.nextInt(BMP_ROWS);
	   
	   FWidth = inWidth;
	   FHeight = inHeight;
	   FCoordX = inX;
	   FCoordY = inY;
	    // Factor from bitmap size to requested size; for example, a 72-pixel frame requested at
	    // 144 gives 2.
	    scaleDeltaX = ((float)FWidth)/FrameWidth;
	    scaleDeltaY = ((float)FHeight)/FrameHeight;
	    
	   cutPict();
	   // update is a virtual call, so a subclass override runs here before the subclass's own
	   // field initializers.
	   update(1);
   }
   
   /**
    * Walks the list to index currentFrame. If the index is past the end, frameBmp keeps its
    * previous bitmap.
    */
   private void cutPict()
   {
	   int i=0;
	   boolean findPict = true;
	 	Iterator<Bitmap> ibi = SpriteBmp.iterator();
		while (ibi.hasNext() && findPict) 
	       {
	       	Bitmap b = ibi.next();
	       	if (currentFrame==i)
	       	{
	      	 frameBmp=b;
	      	 findPict=false;
	       	}
	       i++;
	       }

   }	
   
   public float checkClick(float inX, float inY)
   {
	   // The hit box is the requested size starting at FCoordX, FCoordY. FWidth/2 is integer
	   // division (101 gives 50), and the strict comparison leaves the border outside.
	   if (Math.abs(inX - (FCoordX+FWidth/2)) < (FWidth/2) &&
	       Math.abs(inY - (FCoordY+FHeight/2)) < (FHeight/2)
		  )
			 return outVal;         //IsClick
	   return -1f;				//NoClick
   }
   
   private boolean animation(long deltaTime)
   {
	    currentSkipFPS += deltaTime;
		// The counter resets to 0 rather than keeping the overshoot, so each frame lasts longer
		// than value_SkipFPS by part of a delta.
		if (currentSkipFPS > value_SkipFPS)
		{
			currentFrame++;
			currentFrame=currentFrame%BMP_ROWS;
			cutPict();
			currentSkipFPS = 0;
			// Wrapping to 0 marks one full cycle; for example, 4 frames at 100 ms end after four
			// advances, about 400 ms.
			if (currentFrame==0) isEnd = true;
		}
		return true;
   }
   
   public void stop()
   {
	   // Only hides a non-repeating sprite, since update and onDraw ignore isEnd when isRepeat is
	   // true.
	   isEnd=true;
   }
   
   public void restart()
   {
	   currentFrame = 0;
	   cutPict();
	   isEnd=false;
   }
   
   public void setCoord(float inX, float inY)
   {
	   FCoordX = inX;
	   FCoordY = inY;
   }
   
   public void setDeltaX(float indX)
   {
	   FdX = indX;
   }
   
   public void setDeltaScale(float indSc)
   {
	   FdScale = indSc;
   }
   
   public void setDeltaRotate(float indRt)
   {
	   FdRotate = indRt;
   }
   
   public void updateCoord()
   {
	   matrix.reset();
		// Each base factor gets FdScale added and is clamped at zero; the rotation is about the
		// bitmap centre and is applied before scaling.
		float scX = scaleDeltaX + FdScale;
		if (scX<0) scX=0;
		float scY = scaleDeltaY + FdScale;
		if (scY<0) scY=0;
	    matrix.postScale( scX, scY );
	    matrix.preRotate(FdRotate,FrameWidth/2,FrameHeight/2);
	    // Subtracting FrameWidth*FdScale/2 and FrameHeight*FdScale keeps growth from FdScale
	    // centred horizontally with the bottom edge fixed. For example, FrameWidth 100 and FdScale
	    // 0.2 shift the sprite left by 10.
	    matrix.postTranslate(FCoordX + FdX-FrameWidth*FdScale/2.0f, FCoordY-FrameHeight*FdScale);
   }
   
   public void updateRotate()
   {
	   matrix.reset();
		float scX = scaleDeltaX + FdScale;
		if (scX<0) scX=0;
		float scY = scaleDeltaY + FdScale;
		if (scY<0) scY=0;
	    matrix.postScale( scX, scY );
	    // Same as updateCoord except that the pivot is the bitmap's bottom-right corner.
	    matrix.preRotate(FdRotate,FrameWidth,FrameHeight);
	    matrix.postTranslate(FCoordX + FdX-FrameWidth*FdScale/2.0f, FCoordY-FrameHeight*FdScale);
   }
   
   public void update(long deltaTime)
   {
	   if (isRepeat|| !isEnd )
	   {
	   	// The matrix is rebuilt before the frame advances.
	   	updateCoord();
		animation(deltaTime);
	   }
   }
   
   public void onDraw(Canvas canvas)
   {
	    // Drawn with no Paint.
	    if (null!=frameBmp && (isRepeat|| !isEnd))
	      canvas.drawBitmap(frameBmp, matrix, null);
   }
}
