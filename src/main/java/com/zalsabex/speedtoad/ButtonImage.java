/*
 * An image-only button whose sprite is picked by its value: 1 pause, 2 OK, 3 restart, 4 menu.
 * checkClick plays a click and returns the value on a hit, and -1 otherwise. SetX and SetY move
 * the sprite so its centre lands on the given point.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ButtonImage {
	public int ValueButton=-1;
	public SpriteList spriteButton;
	private LoaderPictData inBmp;
	Paint paint;
	
	public ButtonImage(LoaderPictData ininbmp, int inValue, int inWidth, int inHeight, float inX, float inY)
	{
		inBmp=ininbmp;
		
		ValueButton=inValue;
		
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);	
		paint.setColor(0xFF244433);		
		paint.setTextAlign(Paint.Align.CENTER);
        
		// Only values 1 to 4 set spriteButton; any other value leaves it null for every later
		// call.
		if(ValueButton==1)
	        spriteButton=new SpriteList(inBmp.buttonPauseList,inBmp,1,200,true,
	          inWidth,inHeight,inX-inWidth/2,inY-inHeight/4,0);
		if(ValueButton==2)
			spriteButton = new SpriteList(inBmp.buttonOkList, inBmp, 1, 200, true,
			          inWidth,inHeight,inX-inWidth/2,inY-inHeight/4,0);
		if(ValueButton==3)
			spriteButton = new SpriteList(inBmp.buttonRestartList, inBmp, 1, 200, true,
			          inWidth,inHeight,inX-inWidth/2,inY-inHeight/4,0);
		if(ValueButton==4)
			spriteButton = new SpriteList(inBmp.buttonMenuList, inBmp, 1, 200, true,
			          inWidth,inHeight,inX-inWidth/2,inY-inHeight/4,0);
	}
	
	public int checkClick(float inX, float inY)
	{
		int res=-1;
		
	    if( Math.abs(inX-(spriteButton.FCoordX+spriteButton.FWidth/2)) < spriteButton.FWidth/2 && 
	    		Math.abs(inY-(spriteButton.FCoordY+spriteButton.FHeight/2)) < spriteButton.FHeight/2 ) 
	    {
	    	  inBmp.playClick();
	    	  res=ValueButton;
	    } 
		
		return res;
	}
	public void SetX(float inX)	{
		spriteButton.FCoordX=inX-spriteButton.FWidth/2;
	}
	/**
	 * Unlike the constructor, which puts the top a quarter height above y, this centres the sprite
	 * on y. A button 80 high placed at the same y therefore rises by 20.
	 */
	public void SetY(float inY)	{
		spriteButton.FCoordY=inY-spriteButton.FHeight/2;
	}
	public void update(long deltaTime)
	{		
		spriteButton.update(deltaTime);

	}

	public void onDraw(Canvas c){
		spriteButton.onDraw(c);					
	}
}
