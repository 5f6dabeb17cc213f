/*
 * A level-select tile for one level, numbered from 1, of the area held in subTypeScreen. At
 * construction it reads the saved per-level flags to pick the tile art and the lock state, and to
 * build three stars (won, life, money) and a badge. After that only findedMosquito is read again,
 * on each draw, to decide whether the badge shows. checkClick returns the zero-based level index
 * for unlocked tiles and -1 otherwise.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ButtonLevel {
	private int ValueButton = -1;
	private SpriteList spriteButton;
	private LoaderPictData inBmp;
	private Paint paint;
	private SpriteList spriteStar1;
	private SpriteList spriteStar2;
	private SpriteList spriteStar3;
	private SpriteList bmpGrand;
	private float xText=0;
	private float yText=0;
	/**
	 * Set once in CreateObj; checkClick and onDraw read it.
	 */
	public int typeState=0;

	public ButtonLevel(LoaderPictData ininbmp, int inValue, 
			float inX, float inY) {
		inBmp = ininbmp;

		ValueButton = inValue;

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		
		paint.setFakeBoldText(true);
		
		paint.setColor(0xFF888800);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(inBmp.sizetxt45);
		
		xText=inX;
		yText=inY;
		
		CreateObj(inX, inY);		
	}
	private void CreateObj(float inX, float inY) {
		// 1 = level won, 2 = level open (previous one won or first level), 0 = locked
		if (inBmp.ValUser.starWinner[inBmp.ValUser.subTypeScreen][ValueButton - 1])
			typeState = 1;		
		else
			if (ValueButton-2>=0)
			{
				// Level 1 has no earlier level and is always open. For button 3 with no win at
				// index 2, the tile opens only if index 1 was won.
				if (inBmp.ValUser.starWinner[inBmp.ValUser.subTypeScreen][ValueButton-2])
					typeState=2;
				else
					typeState=0;
			}
			else
				typeState = 2;

		// Base tile size in unscaled units. At scale 1.5 the tile is 150 by 132, with its top-left
		// at inX-75, inY-66.
		int widthB = 100;
		int heightB = 88;
			
		if (typeState == 1) {		
			spriteButton = new SpriteList(inBmp.rectLevelList, inBmp, 1, 200, true,
					 (int)(widthB*inBmp.scaleX),(int)(heightB*inBmp.scaleY), inX-widthB*0.5f*inBmp.scaleX, inY-heightB*0.5f*inBmp.scaleY, 0);
		}
		if (typeState == 0) {		
			spriteButton = new SpriteList(inBmp.rectLevelGrayList, inBmp, 1, 200, true,
					 (int)(widthB*inBmp.scaleX),(int)(heightB*inBmp.scaleY), inX-widthB*0.5f*inBmp.scaleX, inY-heightB*0.5f*inBmp.scaleY, 0);
		}
		if (typeState == 2) {	
			spriteButton = new SpriteList(inBmp.rectLevelProgressList, inBmp, 1,200, true,
					 (int)(widthB*inBmp.scaleX),(int)(heightB*inBmp.scaleY), inX-widthB*0.5f*inBmp.scaleX, inY-heightB*0.5f*inBmp.scaleY, 0);
		}
		// The badge is 42 by 56.32 units and sized with scaleBase, but it is offset with scaleX
		// and scaleY to the upper right: about +18.9 x and -53.5 y before scaling.
		float tmpW=widthB*0.42f;float tmpH = heightB*0.64f;
		bmpGrand=new SpriteList(inBmp.grandList,inBmp,1,200,true,
				  (int)(inBmp.scaleBase*tmpW),(int)(inBmp.scaleBase*tmpH),
				  inX+tmpW*0.45f*inBmp.scaleX,inY-tmpH*0.95f*inBmp.scaleY,0);		
		bmpGrand.setDeltaRotate(-30);		
		
		// Earned stars use 27 units and grey ones 25. A grey star therefore sits slightly lower:
		// 12.5 versus about 11.3 units below inY.
		tmpW = widthB*0.27f; tmpH = widthB*0.25f;
		if (inBmp.ValUser.starWinner[inBmp.ValUser.subTypeScreen][ValueButton - 1]) {			
			spriteStar1 = new SpriteList(inBmp.starList, inBmp, 1, 200, true,
					 (int)(tmpW*inBmp.scaleX),(int)(tmpW*inBmp.scaleY), inX-heightB*0.5f*inBmp.scaleX,inY+tmpW*0.42f*inBmp.scaleY, 0);
		} else {
			spriteStar1 = new SpriteList(inBmp.starGreyList, inBmp, 1, 200, true,
					 (int)(tmpH*inBmp.scaleX),(int)(tmpH*inBmp.scaleY), inX-heightB*0.5f*inBmp.scaleX, inY+tmpH*0.5f*inBmp.scaleY, 0);
		}
		if (inBmp.ValUser.starLife[inBmp.ValUser.subTypeScreen][ValueButton - 1]) {			
			spriteStar2 = new SpriteList(inBmp.starList, inBmp, 1, 200, true,
					 (int)(tmpW*inBmp.scaleX),(int)(tmpW*inBmp.scaleY), inX-tmpW*0.5f*inBmp.scaleX, inY+tmpW*0.42f*inBmp.scaleY, 0);
		} else {
			spriteStar2 = new SpriteList(inBmp.starGreyList, inBmp, 1, 200, true,
					(int)(tmpH*inBmp.scaleX),(int)(tmpH*inBmp.scaleY), inX-tmpW*0.5f*inBmp.scaleX, inY+tmpH*0.5f*inBmp.scaleY, 0);
		}
		if (inBmp.ValUser.starMoney[inBmp.ValUser.subTypeScreen][ValueButton - 1]) {
			spriteStar3 = new SpriteList(inBmp.starList, inBmp, 1, 200, true,
					(int)(tmpW*inBmp.scaleX),(int)(tmpW*inBmp.scaleY), inX+tmpW*0.64f*inBmp.scaleX,inY+tmpW*0.42f*inBmp.scaleY, 0);
		} else {
			spriteStar3 = new SpriteList(inBmp.starGreyList, inBmp, 1, 200, true, 
					(int)(tmpH*inBmp.scaleX),(int)(tmpH*inBmp.scaleY), inX+tmpW*0.64f*inBmp.scaleX, inY+tmpH*0.5f*inBmp.scaleY, 0);
		}				
	}
	public int checkClick(float inX, float inY) {
		int res = -1;

		// Locked tiles (typeState 0) ignore clicks and play no sound.
		if (typeState > 0)	{
			if (Math.abs(inX - (spriteButton.FCoordX + spriteButton.FWidth / 2)) < spriteButton.FWidth / 2
					&& Math.abs(inY - (spriteButton.FCoordY + spriteButton.FHeight / 2)) < spriteButton.FHeight / 2) {
				inBmp.playClick();
				// Zero-based index into the per-level flag arrays; button 5 returns 4.
				res = ValueButton - 1;
			}
		}

		return res;
	}

	/**
	 * Only the tile advances with elapsed time; the stars and badge just get updateCoord.
	 */
	public void update(long deltaTime) {
		spriteButton.update(deltaTime);
		
		spriteStar1.updateCoord();
		spriteStar2.updateCoord();
		spriteStar3.updateCoord();
		bmpGrand.updateCoord();
	}

	public void onDraw(Canvas c) {

		spriteButton.onDraw(c);
		// The number's colour follows the state, and each draw resets it.
		if (typeState == 0)
			paint.setColor(0xFFB0DAC0);
		else if (typeState == 1)
			paint.setColor(0xFF888800);
		else paint.setColor(0xFF90AF00);
		
		// The digits' baseline is the tile centre, so they sit in the upper half.
		c.drawText(Integer.toString(ValueButton), xText, yText, paint);
		
		spriteStar1.onDraw(c);
		spriteStar2.onDraw(c);
		spriteStar3.onDraw(c);
		if (inBmp.ValUser.findedMosquito[inBmp.ValUser.subTypeScreen][ValueButton - 1])
			bmpGrand.onDraw(c);

	}
}
