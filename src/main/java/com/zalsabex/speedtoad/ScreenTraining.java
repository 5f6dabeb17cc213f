/*
 * Runs a scripted tutorial in one of two modes taken from extraScreenValue. A fixed set of
 * collision objects scrolls past while a timer advances numScene every 3000 ms and fires simulated
 * left or right taps, with a shrinking finger hint shown shortly before a tap. The taps move the
 * toad between three places by shifting GlobPosX, which update passes to every layer, the splash
 * sprite and the toad before it checks toad collisions. Drawing stacks the layers, the title, the
 * step text and then either a skip button or, once the script ends, replay and play buttons.
 * loadData must run before update or onDraw, since it creates all of these objects.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class ScreenTraining extends BaseScreen{
	

	private LayerLower LayerBottom;                   //дно, водоросли, камни, пузыри
    private LayerWater LayerOcean;                    //вода
    private LayerCollision LayerUnits;                 //доллары, звезды, жемчужины
    private MachineToad toad;                         //игрок
    /**
     * Index of the scripted step. Mode 0 runs scenes 0 to 8 and mode 1 runs scenes 0 to 3; after
     * that, update stops and the end buttons appear.
     */
    private int numScene = 0;
    /**
     * Selects the object list, the script, the texts and the end condition; only the values 0 and
     * 1 are handled.
     */
    private int modeTraining = 0;
    /**
     * Milliseconds left in the current scene. updateScene subtracts each frame's delta, and the
     * help methods reset it to 3000 once it drops below zero.
     */
    private int timeScene = 3000;
    
    private ButtonAction bmpButton; 
    private ButtonAction buttonReplay;
    private ButtonAction buttonPlay;
    private SpriteList bmpFinger;
    Paint paint;
    
    private SpriteList pluh;                          //бульк
    
    private PlacedListObject collisionObj; 
    
	public ScreenTraining(LoaderPictData ininBmp)
	{
		inBmp = ininBmp;
		inBmp.ValUser.nextScreen=ValueUser.SCREEN_NONE;
		inBmp.ValUser.currentScreen=ValueUser.SCREEN_NONE;
	}
	
	public void loadData()
	{
		inBmp.loadTrainingScreen(inBmp.ValUser.volumeMusic);

		numScene = 0;
		// Read before CreateObj, which builds the object list for this mode.
		modeTraining = inBmp.ValUser.extraScreenValue;
		CreateObj();
		inBmp.ValUser.lastScreen=ValueUser.SCREEN_TRAINING;
		inBmp.ValUser.currentScreen=ValueUser.SCREEN_TRAINING;
	}
	
	private void CreateObj()
	{
		// Skip and play both report 1 and replay reports 2; onBlockClick tests for these values.
		bmpButton = new ButtonAction(inBmp,1,inBmp.gameView.getResources().getString(R.string.button_skip),inBmp.sizetxt35,
				(int)(300*inBmp.scaleX), (int)(110*inBmp.scaleY),
				0.5f*inBmp.lengthSideX,20*inBmp.scaleY);
		buttonReplay = new ButtonAction(inBmp,2,inBmp.gameView.getResources().getString(R.string.button_restart),inBmp.sizetxt35,
				(int)(300*inBmp.scaleX), (int)(110*inBmp.scaleY),
				0.5f*inBmp.lengthSideX,300*inBmp.scaleY);
		buttonPlay = new ButtonAction(inBmp,1,inBmp.gameView.getResources().getString(R.string.button_play),inBmp.sizetxt35,
				(int)(300*inBmp.scaleX), (int)(110*inBmp.scaleY),
				0.5f*inBmp.lengthSideX,450*inBmp.scaleY);
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		collisionObj = new PlacedListObject();
		// Each addObject position is written as a multiple of 25 plus an offset. The count given
		// to createList matches the number of entries: 13 here and 5 below.
		if (modeTraining == 0)
		{
			collisionObj.createList(13);
			collisionObj.addObject(0, 1*25+0, 1);
			collisionObj.addObject(0, 1*25+1, 1);
			collisionObj.addObject(0, 1*25+2, 1);
			collisionObj.addObject(0, 1*25+3, 2);
			collisionObj.addObject(1, 1*25+5, 2);
			collisionObj.addObject(1, 1*25+6, 2);
			collisionObj.addObject(1, 1*25+7, 1);
			collisionObj.addObject(2, 1*25+11, 2);
			collisionObj.addObject(2, 1*25+12, 1);
			collisionObj.addObject(2, 1*25+13, 2);
			collisionObj.addObject(2, 1*25+20, 20);
			collisionObj.addObject(2, 1*25+23, 20);
			collisionObj.addObject(1, 2*25+0, 20);
		}
		if (modeTraining == 1)
		{
			collisionObj.createList(5);
			collisionObj.addObject(1, 0*25+6, 60);
			collisionObj.addObject(1, 0*25+12, 20);
			collisionObj.addObject(0, 0*25+18, 60);
			collisionObj.addObject(1, 0*25+19, 20);
			collisionObj.addObject(1, 0*25+20, 60);
		}
		// All three layers get the same object speed, divided by 220, 150 and 100. So for any
		// speedObj, the bottom layer moves slowest and the collision layer fastest.
		LayerBottom = new LayerLower(inBmp,((float)(collisionObj.speedObj)/220)*inBmp.scaleBase);
		LayerOcean = new LayerWater(inBmp,((float)(collisionObj.speedObj)/150)*inBmp.scaleBase);
		LayerUnits = new LayerCollision(collisionObj,inBmp,((float)(collisionObj.speedObj)/100)*inBmp.scaleBase);
		// The toad starts at the middle place, which GlobPosX 0 stands for. These assignments
		// override the field initializers below.
		GlobPosX = 0;
		CurPlaceX = 1;
		TargetPlaceX = 1;
		toad = new MachineToad(inBmp);
		pluh = new SpriteList(inBmp.pluhList, inBmp,
				4, 100, false,
				(int)(120*inBmp.scaleBase),(int)(120*inBmp.scaleBase),
				330f*inBmp.scaleBase, 665f*inBmp.scaleBase,0);
		// Stopped at once. As a non-repeating sprite it is neither updated nor drawn until
		// rightPluh or leftPluh restarts it.
		pluh.stop();	
		bmpFinger = new SpriteList(inBmp.fingerList, inBmp,
				1, 100, true,
				(int)(144*inBmp.scaleBase),(int)(92*inBmp.scaleBase),
				355f*inBmp.scaleX, 695f*inBmp.scaleY,0);	
		// The finger starts with a negative scale, so drawScene skips it until a help method sets
		// FdScale to 0.7.
		bmpFinger.FdRotate = 45;
		speedXfinger = 0.02f*inBmp.scaleX;
		speedYfinger = 0.02f*inBmp.scaleY;
		bmpFinger.FdScale = -0.01f;
	}
	
	public void recycle()
	{	
		inBmp.clearTrainingScreen();
    }	
	
	/**
	 * Horizontal world offset shared by the layers, the splash and the toad. It is +sizeXblock at
	 * place 0, 0 at place 1 and -sizeXblock at place 2.
	 */
	private float GlobPosX = 0;
	/**
	 * CurPlaceX is the place being left and TargetPlaceX is the place being moved to. Both range
	 * from 0 to 2.
	 */
	private int CurPlaceX = 0;
	private int TargetPlaceX = 0;
	
	private void rightPluh()
	{
		// The splash sound and animation play on every call, even when the toad is already at
		// place 0 or its state is 6 or more and it does not move.
		inBmp.playSplash();
		pluh.FCoordX =  inBmp.lengthSideX*0.625f;
		pluh.FCoordY =  665*inBmp.scaleY;
		if (TargetPlaceX>0 && toad.state<6)
		{
			// A right move lowers the place index while a positive speedX makes GlobPosX grow.
			speedX=0.35f*inBmp.scaleBase;
			if (CurPlaceX!=TargetPlaceX) CurPlaceX=TargetPlaceX;
			TargetPlaceX--;
			toad.setState(2,GlobPosX);
		}
		pluh.updateCoord();
		pluh.restart();
	}
	
	private void leftPluh()
	{
		inBmp.playSplash();
		pluh.FCoordX =  inBmp.lengthSideX*0.125f;
		pluh.FCoordY =  665*inBmp.scaleY;
		if (TargetPlaceX<2 && toad.state<6)
		{
			speedX=-0.35f*inBmp.scaleBase;
			// If a previous move has not finished, the old target becomes the start place, so the
			// stop tests in update check the right side. Example: a left tap while moving from 1
			// toward 0 gives CurPlaceX 0 and TargetPlaceX 1, and the move stops once GlobPosX
			// falls below 0.
			if (CurPlaceX!=TargetPlaceX) CurPlaceX=TargetPlaceX;
			TargetPlaceX++;
			toad.setState(3,GlobPosX);
		}
		pluh.updateCoord();
		pluh.restart();
	}
	
	public void onBlockClick(float inx, float iny)
	{
		// The script has ended once numScene passes its last scene, 8 for mode 0 and 3 for mode 1.
		// update and drawInfo use the same limits.
		if (modeTraining == 0 && numScene > 8||
			modeTraining == 1 && numScene > 3)	
		{
			int selVal =	buttonPlay.checkClick(inx, iny);
			if (selVal == 1)
			{
				inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
				inBmp.ValUser.nextScreen = ValueUser.SCREEN_GAMEPLAY; //играть
			}
			// Replay is tested only when the play button's check gives a negative value.
			if (selVal<0)
			{
				selVal =	buttonReplay.checkClick(inx, iny);
				if (selVal == 2)
				{
					inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
					inBmp.ValUser.nextScreen = ValueUser.SCREEN_TRAINING; //восстановить
				}
			}
		}else
		{
			int selVal =	bmpButton.checkClick(inx, iny);
			if (selVal == 1)
			{
				inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
				inBmp.ValUser.nextScreen = ValueUser.SCREEN_GAMEPLAY; //Ok
			}
		}
	}
	
	public void onMoveClick(MotionEvent event)
	{	
	}
	
	private float speedXfinger = 0;
	private float speedYfinger = 0;
	/**
	 * Rate per millisecond. A finger shown at scale 0.7 therefore shrinks to zero and disappears
	 * after 700 ms.
	 */
	private float speedScalefinger = 0.001f;
	private int numStep = 0;
	
	private void updateHelp1(long deltaTime)
	{
		// The finger is set up once per scene. It appears with 500 ms left, and because shrinking
		// from 0.7 takes 700 ms, its scale is still positive when timeScene resets, so this branch
		// cannot fire twice in one scene.
		if ( timeScene < 500 && bmpFinger.FdScale < 0)
		{
			// The finger shows on the right before scenes whose end triggers rightPluh, and on the
			// left before those ending in leftPluh. Scenes 1 and 8 show no finger.
			if (numScene == 0 || numScene == 3 || numScene == 6 ||  numScene == 7)
			{
				speedXfinger =  Math.abs(speedXfinger);
				bmpFinger.FdRotate = 45;
				bmpFinger.FdScale = 0.7f;
				bmpFinger.FCoordX = 355*inBmp.scaleX;
				bmpFinger.FCoordY = 685*inBmp.scaleY;
			}
			if (numScene == 2 || numScene == 4 || numScene == 5)
			{
				speedXfinger = -1*Math.abs(speedXfinger);
				bmpFinger.FdRotate = 135;
				bmpFinger.FdScale = 0.7f;
				bmpFinger.FCoordX = -9*inBmp.scaleX;
				bmpFinger.FCoordY = 685*inBmp.scaleY;
			}
		}
		if ( timeScene < 0)
		{
			timeScene = 3000;
			numScene++;
			// These tests use the new numScene; for example, ending scene 0 gives 1, which fires a
			// right tap.
			if (numScene == 1 || numScene == 4 || numScene == 7 || numScene == 8)
			{
				rightPluh();
			}
			if (numScene == 3 || numScene == 5 || numScene == 6)
			{
				leftPluh();
			}
		}
	}
	
	/**
	 * Mode 1 script: a right tap when scene 2 starts, and toad state 5 when scenes 1 and 3 start.
	 * The finger sits at 345 for scene 1, and lower at 180, turned 60 degrees, for scenes 0 and 2.
	 */
	private void updateHelp2(long deltaTime)
	{
		if ( timeScene < 500 && bmpFinger.FdScale < 0)
		{
			if (numScene == 1)
			{
				speedXfinger =  Math.abs(speedXfinger);
				bmpFinger.FdRotate = 45;
				bmpFinger.FdScale = 0.7f;
				bmpFinger.FCoordX = 345*inBmp.scaleX;
				bmpFinger.FCoordY = 685*inBmp.scaleY;
			}
			if (numScene == 0 || numScene == 2 )
			{
				speedXfinger = Math.abs(speedXfinger);
				bmpFinger.FdRotate = 60;
				bmpFinger.FdScale = 0.7f;
				bmpFinger.FCoordX = 180*inBmp.scaleX;
				bmpFinger.FCoordY = 710*inBmp.scaleY;
			}

		}
		if ( timeScene < 0)
		{
			timeScene = 3000;
			numScene++;
			if (numScene == 2)
			{
				rightPluh();
			}
			if (numScene == 1 || numScene == 3)
			{
				toad.setState(5,GlobPosX);
			}

		}
	}
	
	public void updateScene(long deltaTime)
	{
		// The long delta is subtracted and cast back to int; the value stays small because it
		// resets to 3000 every scene.
		timeScene =  (int) (timeScene-deltaTime);
		// The finger keeps shrinking and drifting every frame, even while hidden. At 0.02 per ms
		// times scaleX it moves 14 times scaleX in the 700 ms it is visible.
		bmpFinger.FdScale = bmpFinger.FdScale-speedScalefinger*deltaTime;
		bmpFinger.FCoordX = bmpFinger.FCoordX+speedXfinger*deltaTime;
		bmpFinger.FCoordY = bmpFinger.FCoordY+speedYfinger*deltaTime;
		
		if (modeTraining == 0)
		{
			updateHelp1(deltaTime);
		}
		if (modeTraining == 1)
		{
			updateHelp2(deltaTime);
		}
	}
	
	private float speedX =0;
	
	public void update(long deltaTime)
	{
		// Once the script ends, nothing here updates, so the positions from the last frame stay
		// frozen while onDraw keeps drawing them.
		if (modeTraining == 0 && numScene < 9 ||
			modeTraining == 1 && numScene < 4	)
		{
			updateScene(deltaTime);
			bmpButton.update(deltaTime);
			GlobPosX += speedX * deltaTime;
			pluh.FCoordX += speedX*deltaTime;
			// Each stop test clamps GlobPosX to the exact place offset, lets CurPlaceX catch up
			// and sets toad state 1. The middle place needs CurPlaceX to know from which side
			// GlobPosX crosses 0.
			if (TargetPlaceX==0  && GlobPosX>LayerUnits.sizeXblock)
			{
				speedX = 0;
				GlobPosX  = LayerUnits.sizeXblock;
				CurPlaceX = TargetPlaceX;
				toad.setState(1,GlobPosX);
			} else if (CurPlaceX==2 && TargetPlaceX==1 && GlobPosX>0 ||
					   CurPlaceX==0 && TargetPlaceX==1 && GlobPosX<0)
				{
					speedX = 0;
					GlobPosX  = 0;
					CurPlaceX = TargetPlaceX;
					toad.setState(1,GlobPosX);
				}  else if (TargetPlaceX==2  && GlobPosX<-LayerUnits.sizeXblock)
					{
					speedX = 0;
					GlobPosX  = -LayerUnits.sizeXblock;
					CurPlaceX = TargetPlaceX;
					toad.setState(1,GlobPosX);
					}
			
			LayerBottom.update(deltaTime, GlobPosX);
			LayerOcean.update(deltaTime, GlobPosX);
			pluh.update(deltaTime);
			LayerUnits.update(deltaTime, GlobPosX);
			toad.update(deltaTime, GlobPosX);
			// No unit collision is checked in state 6. The test band spans the toad's full width
			// and its height from 25% to 60% below its top.
			if (toad.state!=6)
			{
				int Numloc = LayerUnits.CheckCollision(toad.getX(), toad.getX()+toad.getWidth(),
						                               toad.getY()+toad.getHeight()*0.25f, toad.getY()+toad.getHeight()*0.6f,GlobPosX);
				if (Numloc>-1)            //коллизия с полезной еденицей
				{
					// A hit on a listed unit passes that object's type; otherwise the index from
					// CheckOtherCollision is passed on unchanged.
					toad.setDo(collisionObj.levelObj[Numloc].typeObject);
				} else
				{
					Numloc = LayerUnits.CheckOtherCollision(toad.getX(), toad.getX()+toad.getWidth(),
                			toad.getY()+toad.getHeight()*0.25f, toad.getY()+toad.getHeight()*0.6f,GlobPosX);
						if (Numloc>-1)    //коллизия с любой другой еденицей
						{
							toad.setDo(Numloc);
						}
				}
			}
			// Runs whatever the toad state is.
			toad.checkCollision(LayerUnits,GlobPosX);
			bmpFinger.update(deltaTime);
		}

	}
	
	private void drawButton(Canvas canvas)
	{
		buttonReplay.onDraw(canvas);
		buttonPlay.onDraw(canvas);
	}
	
	private void drawInfo(Canvas canvas)
	{
		paint.setFakeBoldText(false);	
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(0xFF89C63A);
		paint.setTextSize(inBmp.sizetxt40);
		if (modeTraining == 0)
		{
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_title)+" I",inBmp.lengthSideX/2,inBmp.scaleY*200, paint);
		}
		if (modeTraining ==1)
		{
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_title)+" II",inBmp.lengthSideX/2,inBmp.scaleY*200, paint);
		}
		if (modeTraining == 0 && numScene > 8||
			modeTraining == 1 && numScene > 3)	
				{
					drawButton(canvas);
				} else
					{
					bmpButton.onDraw(canvas);
					}
	}
	
	private void drawHelp1(Canvas canvas)
	{
		paint.setFakeBoldText(false);	
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(inBmp.sizetxt32);
		// numStep is assigned below from numScene: scenes 0–1 give 1, 2–3 give 2, 4–6 give 3 and
		// 7–8 give 4. This line draws the value stored by the previous frame.
		canvas.drawText(numStep+"/4",inBmp.lengthSideX/2,250*inBmp.scaleY, paint);
		paint.setTextSize(inBmp.sizetxt22);
		if (numScene==0 || numScene==1)
		{
			numStep = 1;
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_left1),inBmp.lengthSideX/2,inBmp.scaleY*300, paint);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_left2),inBmp.lengthSideX/2,inBmp.scaleY*350, paint);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_left3),inBmp.lengthSideX/2,inBmp.scaleY*400, paint);
		}
		if (numScene==2 || numScene==3)
		{
			numStep = 2;
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_right1),inBmp.lengthSideX/2,inBmp.scaleY*300, paint);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_right2),inBmp.lengthSideX/2,inBmp.scaleY*350, paint);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_right3),inBmp.lengthSideX/2,inBmp.scaleY*400, paint);
		}
		if (numScene>3 && numScene<7)
		{
			numStep = 3;
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_pearl1),inBmp.lengthSideX/2,inBmp.scaleY*300, paint);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_pearl2),inBmp.lengthSideX/2,inBmp.scaleY*350, paint);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_pearl3),inBmp.lengthSideX/2,inBmp.scaleY*400, paint);
		}
		if (numScene==7 || numScene==8)
		{
			numStep = 4;
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_damage1),inBmp.lengthSideX/2,inBmp.scaleY*300, paint);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train_damage2),inBmp.lengthSideX/2,inBmp.scaleY*350, paint);
		}		
	}
	
	private void drawHelp2(Canvas canvas)
	{
		paint.setFakeBoldText(false);	
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(inBmp.sizetxt32);
		canvas.drawText(numStep+"/1",inBmp.lengthSideX/2,250*inBmp.scaleY, paint);
		paint.setTextSize(inBmp.sizetxt22);
		// Mode 1 has a single step, so this keeps the counter at 1 from the second frame on.
		numStep = 1;
		canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train2_shot1),inBmp.lengthSideX/2,inBmp.scaleY*300, paint);
		canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train2_shot2),inBmp.lengthSideX/2,inBmp.scaleY*350, paint);
		canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_train2_shot3),inBmp.lengthSideX/2,inBmp.scaleY*400, paint);
	}
	
	private void drawScene(Canvas canvas)
	{
		// Drawn back to front. The bottom layer is skipped unless qualityWater is 1, and the
		// units' under pass is drawn before the water so it appears beneath it.
		if (inBmp.ValUser.qualityWater == 1) LayerBottom.onDraw(canvas);
		LayerUnits.onDrawUnder(canvas);
		LayerOcean.onDraw(canvas);
		pluh.onDraw(canvas);
		LayerUnits.onDraw(canvas);
		toad.onDraw(canvas);
		drawInfo(canvas);
		if (modeTraining == 0 && numScene<9) drawHelp1(canvas);
		if (modeTraining == 1 && numScene<4) drawHelp2(canvas);
		// A non-positive FdScale is how the finger stays hidden between hints.
		if ( bmpFinger.FdScale>0)	bmpFinger.onDraw(canvas);
	}
	
	public void onDraw(Canvas canvas)
	{
		drawScene(canvas);
	}   
	
	public void onPause()
	{
		inBmp.pauseMusicBackGround();
	}
	public void onResume()
	{
		inBmp.resumeMusicBackGround();
	}	
	
    @Override
    public int onBack() {
	    // Back leads to gameplay, the same transition as skip and play.
	    inBmp.ValUser.currentScreen=ValueUser.SCREEN_NONE;
		inBmp.ValUser.nextScreen=ValueUser.SCREEN_GAMEPLAY;
    	return 0;
    }
		
}
