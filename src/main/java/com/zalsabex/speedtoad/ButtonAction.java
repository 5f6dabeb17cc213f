/*
 * A text button drawn on the shared button sprite. checkClick plays a click and returns the
 * button's value when the point lies inside the sprite box, and returns -1 otherwise.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ButtonAction {
	public int ValueButton=-1;
	private SpriteList spriteButton;
	private String TextButton="";
	private float SizeText=-1;
	private float xText=0;
	private float yText=0;
	private LoaderPictData inBmp;
	Paint paint;
	
	public ButtonAction(LoaderPictData ininbmp, int inValue, String inTitle,float inSizeText, int inWidth, int inHeight, float inX, float inY)
	{
		inBmp=ininbmp;
		
		ValueButton=inValue;
		TextButton=inTitle;
		SizeText=inSizeText;
		
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);	
		paint.setColor(0xFF244433);		
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(SizeText);
		
		xText=inX;
		// The text baseline sits a third of the height below inY; height 90 at y 300 puts the
		// baseline at 330.
		yText=inHeight/3+inY;
		
        // Integer halves and quarters: the sprite is centred on inX, but its top is only a quarter
        // height above inY. Height 90 at y 300 gives a top of 278 and a bottom of 368.
        spriteButton=new SpriteList(inBmp.buttonList,inBmp,1,200,true,
          inWidth,inHeight,inX-inWidth/2,inY-inHeight/4,0);

	}

	public int checkClick(float inX, float inY)
	{
		int res=-1;
		
	    // Strict comparison, so a point exactly on an edge misses.
	    if( Math.abs(inX-(spriteButton.FCoordX+spriteButton.FWidth/2)) < spriteButton.FWidth/2 && 
	    		Math.abs(inY-(spriteButton.FCoordY+spriteButton.FHeight/2)) < spriteButton.FHeight/2 ) 
	    {
	    	  inBmp.playClick();
	    	  res=ValueButton;
	    } 
		
		return res;
	}
	
	public void setTitle(String inTitle)
	{
		TextButton=inTitle;
	}
	
	public void update(long deltaTime)
	{		
		spriteButton.update(deltaTime);

	}

	public void onDraw(Canvas c){
		
		spriteButton.onDraw(c);
		
		c.drawText(TextButton, xText, yText, paint);				
	}
}
