/*
 * Runs the game's closing sequence on one screen. First a tally counts completed areas, stars and
 * mosquitoes, and the last two become rocket fuel; then a launch animation plays that depends on
 * that tally. update() and onDraw() both switch on numScene (the stage of the sequence) and
 * modeScene (normal flight or one of the failure endings), so the update helpers advance these
 * fields and the draw helpers read them. After the tally, checkValue picks the outcome: with too
 * few areas the rocket tips over on the pad, and with too little fuel it climbs until fuelCount
 * reaches zero and then falls. Otherwise it scrolls through grass, sky, stars, meteors and planets
 * and spins away into the happy end. loadData must run before update or onDraw, and both the back
 * button and onBack request the area screen.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/*
 * ScreenFinal - финальный экран
 * 
 */

public class ScreenFinal extends BaseScreen
{

	// спрайты

	private SpriteList bmpPlanetG;
	private SpriteList bmpStar;
	private SpriteList bmpGrand;
	private ButtonAction bmpButton;
	private SpriteList bmpSpot;
	private SpriteList bmpComponent;
	
	private SpriteList bmpGrass;
	private SpriteList bmpTree1;
	private SpriteList bmpTree2;
	private SpriteList bmpTree3;
	private SpriteList bmpNest;
	private SpriteList bmpSmokeE;
		
	private SpriteList bmpSmoke1;
	private SpriteList bmpSmoke2;
	private SpriteList bmpSmoke3;
	
	private SpriteList bmpRocket;
	private SpriteList bmpEngine;
	
	private SpriteList bmpHappyEnd;
	private SpriteList bmpTheEnd;
	
	/**
	 * paint draws all text and the fuel bar and keeps its colour, size and alignment between
	 * calls; paint2 is used only to fill the whole canvas with the background colour.
	 */
	Paint paint;
	Paint paint2;
	
	/**
	 * Stage of the sequence: 0 tally, 1 countdown and liftoff or tip-over on the pad, 3 to 7
	 * scrolling scenery chosen by globalY, 8 the final spin away, 12 the happy end; -1 until
	 * loadData runs.
	 */
	private int numScene = -1;
	/**
	 * 0 while the sequence runs normally; 1 while the rocket tips over on the pad and 4 once it
	 * has tipped; 2 while the out-of-fuel rocket falls and 3 once it has left the bottom of the
	 * screen.
	 */
	private int modeScene = -1;
	/**
	 * Outcome chosen by checkValue: 0 full flight, 1 no takeoff, 2 runs out of fuel; updateGlobal
	 * acts only on the value 2.
	 */
	private int targetModeScene = -1;
	
	/**
	 * Scroll speed per unit of deltaTime, shared by every scenery layer, by globalY and, through
	 * updateGlobal, by the fuel burn.
	 */
	private float speedY = 0;
	/**
	 * Distance scrolled since the rocket reached cruise height; updateGlobal compares it with
	 * 2000, 7000, 12000, 17000 and 22000 times scaleBase to change numScene.
	 */
	private float globalY =0;
	
	/**
	 * Green and blue channels of the background fill, set to 215 and 255 in loadData and drained
	 * toward 0 by the stage helpers so the sky darkens during the climb.
	 */
	private float greenColor;
	private float blueColor;
	private float speedColor = 0.03f;
	
	
	/**
	 * speedWorkRocket is the sideways shake speed and flips sign at each edge of the shake;
	 * speedRocket drives liftoff, the fall and the final spin; angleRocket is in degrees.
	 */
	private float speedWorkRocket = 0f, speedRocket = 0;
	private float speedRotate = 0, angleRocket = 0;
	/**
	 * scaleRocket starts at 0 and only decreases, in numScene 8, where it is copied into FdScale.
	 */
	private float speedScale = 0, scaleRocket = 0;
	/**
	 * Countdown before the rocket moves, reduced by deltaTime in updateRocket; only the launch
	 * smoke animates while it is positive.
	 */
	private int timeStart = 2000;
	
	/**
	 * Built up during the tally, burned by distance in updateGlobal and shown by drawValue and
	 * drawInfo.
	 */
	private float fuelCount = 0;
	private float speedFuel = 0;
	
	private Random rnd;
	
	/**
	 * Tally rate: 0.002 per unit of deltaTime for areas, 15 times that for stars and 5 times that
	 * for mosquitoes.
	 */
	private float speedValue = 0.002f;
	/**
	 * Tally phase shared by updateValue and drawValue: 0 reset, 1 areas, 2 stars, 3 mosquitoes.
	 */
	private int modeCalc = 0;
	/**
	 * Number on display during the tally; it counts up for areas and down for stars and
	 * mosquitoes.
	 */
	private float curValue = 0;
	
	/**
	 * Clears both screen fields so no switch is pending; loadData later marks this screen as
	 * current and last.
	 */
	public ScreenFinal(LoaderPictData ininBmp)
	{
		inBmp = ininBmp;
		
		inBmp.ValUser.nextScreen = inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
	}

	
	/**
	 * Scenery layers filled with randomly placed sprites by the generate methods; bmpSkyB and
	 * bmpMeteorB are drawn before the rocket and bmpSkyF and bmpMeteorF after it, while bmpPulsar
	 * stays empty until generatePulsar runs at the happy end.
	 */
	private List<SpriteList> bmpSkyB = new ArrayList<SpriteList>();
	private List<SpriteList> bmpSkyF = new ArrayList<SpriteList>();
	private List<SpriteList> bmpStarSky = new ArrayList<SpriteList>();
	private List<SpriteList> bmpMeteorB = new ArrayList<SpriteList>();
	private List<SpriteList> bmpMeteorF = new ArrayList<SpriteList>();
	private List<SpriteList> bmpStarSpace = new ArrayList<SpriteList>();
	private List<SpriteList> bmpPlanet = new ArrayList<SpriteList>();
	private List<SpriteList> bmpPulsar = new ArrayList<SpriteList>();

	
	
	@Override
	public void loadData()
	{
		
		//грузим нужное

		inBmp.loadFinishScreen(inBmp.ValUser.volumeMusic);
		
		// Speeds are multiplied by scaleBase so that movement scales the same way as the sprite
		// sizes.
		speedY = 0.5f*inBmp.scaleBase; 
		speedRocket = 0.3f*inBmp.scaleBase;
		speedWorkRocket = 0.1f*inBmp.scaleBase;
		speedRotate = 0.045f;
		speedScale = 0.00041f;
		
		// All three start at 0, so the tally runs with normal flight assumed until checkValue
		// decides otherwise.
		targetModeScene = numScene = modeScene = 0;
		
		greenColor = 215;
		blueColor = 255;

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		
		paint2 = new Paint();
		paint2.setStyle(Paint.Style.FILL);
		paint2.setAntiAlias(true);
		
		rnd = new Random();
		
		// Builds every fixed sprite; update and onDraw use them without null checks, so this has
		// to run before them.
		CreateObj();
		
		generateSky();
		generateStar();
		generateMeteor();
		generatePlanet();
		
		createText();
		
		// Marks this screen as current and last only after all of its sprites exist.
		inBmp.ValUser.lastScreen = inBmp.ValUser.currentScreen = ValueUser.SCREEN_FINAL;
			
	}

	/**
	 * Called once, when the tally ends with fuelCount already final; it sets the outcome fields
	 * that updateRocket and updateGlobal read.
	 */
	private void checkValue()
	{
		//проверка на минимальное количество областей
		if(inBmp.ValUser.getCountCompleteArea() < ValueUser.COUNT_AREA)
		{
		        // Fewer than seven completed areas means no takeoff. modeScene becomes 1 at once,
		        // and after the countdown updateRocket tips the rocket over instead of lifting it.
		        // COUNT_AREA is also the "/7" shown while counting.
		        targetModeScene = 1;
		        modeScene = 1;                                  
		}
		
		// Reached only with enough areas. Below 280 fuel the rocket runs dry before numScene 8;
		// for example, 250 fuel burns out at globalY 250*22000/280, about 19643 times scaleBase,
		// during numScene 7.
		if(targetModeScene == 0)
		{    
			if(fuelCount < 280)
		        {
		        	targetModeScene = 2;
		        }
		        
			// Burn per unit of globalY: 280 over the 22000*scaleBase climb from numScene 3 to 8,
			// so exactly 280 fuel lasts the whole flight. It stays 0 when the rocket cannot take
			// off.
			speedFuel = 280f / (22000f*inBmp.scaleBase);    
		}
		
	}
	
	/**
	 * Places the fixed sprites with base sizes and offsets multiplied by scaleX, scaleY or
	 * scaleBase and anchored to the screen width lengthSideX and height lengthSideY.
	 */
	private void CreateObj()
	{
		

					bmpStar = 
					new SpriteList(inBmp.starList, inBmp, 
									1, 200, true,
									(int) (80*inBmp.scaleBase), (int)(80*inBmp.scaleBase), 
									(inBmp.lengthSideX * 0.5f) - 40*inBmp.scaleBase,  180*inBmp.scaleBase,
									0);
					
					bmpGrand = 
									new SpriteList(inBmp.grandList, inBmp, 
													1, 200, true,
													(int) (70*inBmp.scaleBase), (int)(93*inBmp.scaleBase), 
													(inBmp.lengthSideX * 0.5f)-35*inBmp.scaleBase,  167*inBmp.scaleBase,
													0);
					
					bmpComponent = 
							new SpriteList(inBmp.ComponentList, inBmp, 
											1, 200, true,
											(int) (100*inBmp.scaleBase), (int)(100*inBmp.scaleBase), 
											(inBmp.lengthSideX * 0.5f)-50*inBmp.scaleBase,  160*inBmp.scaleBase,
											0);
					
					bmpSpot = 
									new SpriteList(inBmp.buttonList, inBmp, 
													1, 200, true,
													(int) (300*inBmp.scaleBase), (int)(300*inBmp.scaleBase), 
													(inBmp.lengthSideX / 2)-150*inBmp.scaleX,  (inBmp.lengthSideY * 0.5f)-210*inBmp.scaleY,
													0);
					
					
					bmpButton = new ButtonAction(inBmp, 1,
			    			inBmp.gameView.getResources().getString(R.string.button_back), 
			    			inBmp.sizetxt40,
			    			(int)(240*inBmp.scaleX), (int)(110*inBmp.scaleY), 
			    			inBmp.lengthSideX * 0.5f, 720*inBmp.scaleY);
					
					bmpGrass = 
									new SpriteList(inBmp.FinishDownList, inBmp, 
													1, 200, true,
													(int) (480*inBmp.scaleX), (int)(400*inBmp.scaleY), 
													0, inBmp.lengthSideY - 400*inBmp.scaleY,
													0);
					
					
					bmpTree1 = 
									new SpriteList(inBmp.FinishTreeList, inBmp, 
													1, 200, true,	(int) (300*inBmp.scaleX), (int)(550*inBmp.scaleY), 
													inBmp.lengthSideX - 300*inBmp.scaleX, inBmp.lengthSideY - 550*inBmp.scaleY,
													0);
					
					bmpTree2 = 
									new SpriteList(inBmp.FinishTreeList, inBmp, 
													1, 200, true,	(int) (300*inBmp.scaleX), (int)(550*inBmp.scaleY), 
													inBmp.lengthSideX - 300*inBmp.scaleX, inBmp.lengthSideY - 1100*inBmp.scaleY,
													0);
					
					bmpTree3 = 
									new SpriteList(inBmp.FinishTreeList, inBmp, 
													1, 200, true,	(int) (300*inBmp.scaleX), (int)(550*inBmp.scaleY), 
													inBmp.lengthSideX - 300*inBmp.scaleX, inBmp.lengthSideY - 1650*inBmp.scaleY,
													0);
					
					bmpNest = new SpriteList(inBmp.FinishNest, inBmp, 
												1, 200, true,	(int) (120*inBmp.scaleX), (int)(85*inBmp.scaleY), 
												inBmp.lengthSideX-100*inBmp.scaleX, inBmp.lengthSideY-1700*inBmp.scaleY,
												0);
					
					// The rocket starts at 55% of the screen height, and the engine sits 29*scaleX
					// right of it and 250*scaleY below it; updateRocket restores these same
					// offsets after liftoff and at each shake edge.
					bmpRocket = new SpriteList(inBmp.FinishRocketList, inBmp, 
												1, 200, true,	(int) (125*inBmp.scaleX), (int)(265*inBmp.scaleY), 
												50*inBmp.scaleX, inBmp.lengthSideY*0.55f,
												0);
					
					bmpEngine = new SpriteList(inBmp.FinishEngine, inBmp, 
													2, 200, true,	(int) (65*inBmp.scaleX), (int)(70*inBmp.scaleY), 
													79*inBmp.scaleX, (inBmp.lengthSideY*0.55f)+250*inBmp.scaleY,
													0);
					
					// Launch smoke, drawn only while timeStart counts down; bmpSmoke1 to 3 below
					// are used only for the tipped-over ending.
					bmpSmokeE = new SpriteList(inBmp.boomSmokeList, inBmp, 
												3, 100, true,	(int) (175*inBmp.scaleX), (int)(120*inBmp.scaleY), 
												25*inBmp.scaleX, (inBmp.lengthSideY*0.55f)+200*inBmp.scaleY,
												0);
					
					bmpSmoke1 = new SpriteList(inBmp.boomSmokeList, inBmp, 
							3, 100, true,	(int) (140*inBmp.scaleX), (int)(120*inBmp.scaleY), 
							150*inBmp.scaleX, (inBmp.lengthSideY*0.55f)+170*inBmp.scaleY,
							0);
					
					bmpSmoke2 = new SpriteList(inBmp.boomSmokeList, inBmp, 
							3, 100, true,	(int) (140*inBmp.scaleX), (int)(120*inBmp.scaleY), 
							240*inBmp.scaleX, (inBmp.lengthSideY*0.55f)+170*inBmp.scaleY,
							0);
					
					bmpSmoke3 = new SpriteList(inBmp.boomSmokeList, inBmp, 
							3, 100, true,	(int) (140*inBmp.scaleX), (int)(120*inBmp.scaleY), 
							310*inBmp.scaleX, (inBmp.lengthSideY*0.55f)+170*inBmp.scaleY,
							0);
					
					
					// Starts 22000*scaleY above the top and moves down only in updateGlobal, by
					// the same step as globalY.
					bmpPlanetG = 
							new SpriteList(inBmp.FinishPlanetGList, inBmp, 
											1, 200, true,
											(int) (180*inBmp.scaleX), (int)(180*inBmp.scaleY), 
											300*inBmp.scaleX, -22000*inBmp.scaleY,
											0);
					
					
	}
	
	/**
	 * bmpHappyEnd and bmpTheEnd share one size and position, centred horizontally a third of the
	 * way down; bmpTheEnd serves both failure endings.
	 */
	private void createText()
	{
				bmpHappyEnd = 
								new SpriteList(inBmp.HappyEndList, inBmp, 
								1, 200, true,
								(int) (380*inBmp.scaleX), (int)(110*inBmp.scaleY), 
								inBmp.lengthSideX/2 - 190*inBmp.scaleX, inBmp.lengthSideY/3,
								0);
				
				
				bmpTheEnd = 
						new SpriteList(inBmp.TheEndList, inBmp, 
						1, 200, true,
						(int) (380*inBmp.scaleX), (int)(110*inBmp.scaleY), 
						inBmp.lengthSideX/2 - 190*inBmp.scaleX, inBmp.lengthSideY/3,
						0);
					
					
	}
	
	/**
	 * Clouds are placed above the screen across five screen heights and move only in updateSky, so
	 * they scroll into view during numScene 4.
	 */
	private void generateSky()
	{
		
		for(int i=1;i<=15;i++)
		{
					// x runs from -20% to just under 70% of the width, so clouds can hang off the
					// left edge; a width of 480 gives nextInt(432) - 96, that is -96 to 335.
					int xx = rnd.nextInt((int)(inBmp.lengthSideX*0.9f)) - (int)(inBmp.lengthSideX*0.2f);
					// y runs from one cloud height above the top edge up to five screen heights
					// further, so every cloud begins above the top edge.
					int yy = - rnd.nextInt(inBmp.lengthSideY*5) - (int)(125*inBmp.scaleY);
					
					bmpSkyB.add(new SpriteList(inBmp.FinishSkyBList, inBmp, 
													1, 200, true,
													(int) (250*inBmp.scaleX), (int)(125*inBmp.scaleY), 
													xx,  yy,
													0));
					
		}
		
		for(int i=1;i<=15;i++)
		{
					int xx = rnd.nextInt((int)(inBmp.lengthSideX*0.9f)) - (int)(inBmp.lengthSideX*0.2f);
					int yy = - rnd.nextInt(inBmp.lengthSideY*5) - (int)(150*inBmp.scaleY);
					
					bmpSkyF.add(new SpriteList(inBmp.FinishSkyFList, inBmp, 
												1, 200, true,
												(int) (300*inBmp.scaleX), (int)(150*inBmp.scaleY), 
												xx,  yy,
												0));	
		}
		
	}
	
	/**
	 * 200 stars of random size from 2 to 26 at scaleBase 1, spread over the width and five screen
	 * heights above the top; only updateStar moves them, during numScene 5.
	 */
	private void generateStar()
	{
		
		for(int i=1;i<=200;i++)
		{
					int size = rnd.nextInt((int)(25*inBmp.scaleBase)) + (int)(2*inBmp.scaleBase);
					int xx = rnd.nextInt(inBmp.lengthSideX);
					int yy = - rnd.nextInt(inBmp.lengthSideY*5) - (int)(50*inBmp.scaleY);
					
					bmpStarSky.add(new SpriteList(inBmp.FinishStar1List, inBmp, 
													1, 200, true,
													size, size, 
													xx,  yy,
													0));
					
		}
	}
	
	/**
	 * Two sets of 30 meteors with independent random widths (50 to 159 at scaleBase 1) and heights
	 * (38 to 120); the front set scrolls 1.2 times faster in updateMeteor and is drawn over the
	 * rocket.
	 */
	private void generateMeteor()
	{
		
		for(int i=1;i<=30;i++)
		{
			
			int sizex = rnd.nextInt((int)(110*inBmp.scaleBase)) + (int)(50*inBmp.scaleBase);
			int sizey = rnd.nextInt((int)(83*inBmp.scaleBase)) + (int)(38*inBmp.scaleBase);
			int xx = rnd.nextInt((int)(inBmp.lengthSideX-60*inBmp.scaleX));
			int yy = - rnd.nextInt(inBmp.lengthSideY*5) - (int)(50*inBmp.scaleY);
					
					bmpMeteorB.add(new SpriteList(inBmp.FinishMeteorList, inBmp, 
													1, 200, true,
													sizex, sizey, 
													xx,  yy,
													0));
					
		}
		
		for(int i=1;i<=30;i++)
		{
					int sizex = rnd.nextInt((int)(110*inBmp.scaleBase)) + (int)(50*inBmp.scaleBase);
					int sizey = rnd.nextInt((int)(83*inBmp.scaleBase)) + (int)(38*inBmp.scaleBase);
					int xx = rnd.nextInt((int)(inBmp.lengthSideX-60*inBmp.scaleX));
					int yy = - rnd.nextInt(inBmp.lengthSideY*5) - (int)(50*inBmp.scaleY);
					
					bmpMeteorF.add(new SpriteList(inBmp.FinishMeteorList, inBmp, 
													1, 200, true,
													sizex, sizey, 
													xx,  yy,
													0));
					
		}
		
	}

	private void generatePlanet()
	{
		

		
		// 500 background stars with y between seven screen heights above and the top edge; each
		// picks one of three star images with equal chance.
		for(int i=1;i<=500;i++)
		{
					int size = rnd.nextInt((int)(15*inBmp.scaleBase)) + (int)(2*inBmp.scaleBase);
					int xx = rnd.nextInt(inBmp.lengthSideX);
					int yy = - rnd.nextInt(inBmp.lengthSideY*7);
					
					int typeStar = rnd.nextInt(3);
					
					if(typeStar==0)
						bmpStarSpace.add(new SpriteList(inBmp.FinishStar1List, inBmp, 
														1, 200, true,
														size, size, 
														xx,  yy,
														0));
					if(typeStar==1)
						bmpStarSpace.add(new SpriteList(inBmp.FinishStarBList, inBmp, 
														1, 200, true,
														size, size, 
														xx,  yy,
														0));
					if(typeStar==2)
						bmpStarSpace.add(new SpriteList(inBmp.FinishStarRList, inBmp, 
														1, 200, true,
														size, size, 
														xx,  yy,
														0));
		}
		
		
	

		// Ten planets, 60 to 179 times scaleBase across, spread over five screen heights above the
		// top, each using one of three planet images.
		for(int ii=1;ii<=10;ii++)
		{
					int size = rnd.nextInt((int)(120*inBmp.scaleBase)) + (int)(60*inBmp.scaleBase);
					int xx = rnd.nextInt((int)(inBmp.lengthSideX-60*inBmp.scaleX));
					
					int yy = - rnd.nextInt(inBmp.lengthSideY*5) - (int)(50*inBmp.scaleY);
					
					int typeStar = rnd.nextInt(3);
					
					if(typeStar==0)
						bmpPlanet.add(new SpriteList(inBmp.FinishPlanetBList, inBmp, 
														1, 200, true,
														size, size, 
														xx,  yy,
														0));
					
					if(typeStar==1)
						bmpPlanet.add(new SpriteList(inBmp.FinishPlanetRList, inBmp, 
														1, 200, true,
														size, size, 
														xx,  yy,
														0));
					
					if(typeStar==2)
						bmpPlanet.add(new SpriteList(inBmp.FinishPlanetSList, inBmp, 
													1, 200, true,
													size, size, 
													xx,  yy,
													0));
		}
		
	}
	
	/**
	 * Called once, when numScene becomes 12. It creates 25 stars within one screen height above
	 * the top edge, each given a random value below 2000 as its last argument where other sprites
	 * get 0; updateHappyEnd later moves them to random on-screen spots.
	 */
	private void generatePulsar()
	{
		
		for(int i=1;i<=25;i++)
		{
					int size = rnd.nextInt((int)(15*inBmp.scaleBase)) + (int)(2*inBmp.scaleBase);
					int xx = rnd.nextInt(inBmp.lengthSideX);
					int yy = - rnd.nextInt(inBmp.lengthSideY);
					
					int typeStar = rnd.nextInt(3);
					
					if(typeStar==0)
						bmpPulsar.add(new SpriteList(inBmp.FinishStar1List, inBmp, 
														1, 200, true,
														size, size, 
														xx,  yy,
														rnd.nextInt(2000)));
					if(typeStar==1)
						bmpPulsar.add(new SpriteList(inBmp.FinishStarBList, inBmp, 
														1, 200, true,
														size, size, 
														xx,  yy,
														rnd.nextInt(2000)));
					if(typeStar==2)
						bmpPulsar.add(new SpriteList(inBmp.FinishStarRList, inBmp, 
														1, 200, true,
														size, size, 
														xx,  yy,
														rnd.nextInt(2000)));
		}
	}
	
	//-----------------------------------------------------------------------
	
	@Override	
	public void recycle()
	{
		inBmp.clearFinishScreen();
	}
	
	//-----------------------------------------------------------------------
	//захват экрана касаниемами
	
	@Override
	public void onBlockClick(float inx, float iny)
	{
				// A checkClick result of 1 counts as a press; the screen then requests the area
				// screen the same way onBack does.
				if(bmpButton.checkClick(inx, iny) == 1) {inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_AREA; }
	}
	
	@Override
	public void onMoveClick(MotionEvent event) {}
	
	
	/**
	 * Runs the tally. Each phase moves curValue by its rate times deltaTime and plays a tick when
	 * the integer part changes; the blocks are separate ifs, so a phase that ends hands over to
	 * the next phase in the same call.
	 */
	private void updateValue(long deltaTime)
	{
		if(modeCalc==0)
		{
			curValue=0;
			
			modeCalc = 1;
		}
		
	
		
		if(modeCalc==1)
		{
			// Compares integer parts before and after the step, so a tick marks each whole number
			// passed; for example, 2.9 plus 0.2 compares 2 with 3 and ticks.
			if(((int)(curValue))<((int)(curValue+speedValue*deltaTime)))
			{
			inBmp.playTik();
				
			}
				
			curValue+=speedValue*deltaTime;
			
			
			// Stops half a unit past the completed-area count so that the final count stays on
			// screen; with 7 areas it ends once curValue passes 7.5, after about 3750 units of
			// deltaTime at 0.002.
			if(curValue > (inBmp.ValUser.getCountCompleteArea()+0.5f))
			{
				// Phase 2 starts from the total star count and counts it down into fuel.
				curValue = inBmp.ValUser.getCountAllStar();
				
				modeCalc = 2;
			}
		}
		
		if(modeCalc==2)
		{
			if(((int)(curValue))>((int)(curValue-((speedValue*15.f)*deltaTime))))
			{
			inBmp.playTik();
				
			}
			
			curValue-=(((speedValue*15.f)*deltaTime));
			
			// Fuel rises as curValue falls; 120 stars with curValue at 30 gives 90.
			fuelCount = inBmp.ValUser.getCountAllStar() - curValue;
			
			// Snaps fuel to the exact star total, then counts mosquitoes down at one third of the
			// star rate.
			if(curValue < 0)
			{
				curValue = inBmp.ValUser.getCountAllMosquito();
				fuelCount = inBmp.ValUser.getCountAllStar();
				modeCalc = 3;
			}	
		}
		
		if(modeCalc==3)
		{
			if(((int)(curValue))>((int)(curValue-((speedValue*5.f)*deltaTime))))
			{
			inBmp.playTik();
				
			}
			
			curValue-=(((speedValue*5.f)*deltaTime));
			
			// Mosquitoes counted so far are added on top of all the stars.
			fuelCount = inBmp.ValUser.getCountAllStar()+inBmp.ValUser.getCountAllMosquito()  - curValue;
			
			// Waits until -0.5 so that 0 stays visible, then sets the exact final fuel, picks the
			// outcome with checkValue, and moves to numScene 1 with the flame sound; updateValue
			// is no longer called after this.
			if(curValue < -0.5f)
			{
				fuelCount = inBmp.ValUser.getCountAllStar()+inBmp.ValUser.getCountAllMosquito();
				checkValue();
				numScene = 1;
				
				inBmp.playRocketFlameLoop();
			}	
		}
	}
	
	/**
	 * Used in numScene 3: scrolls the ground layers down with speedY and starts darkening the
	 * green channel.
	 */
	private void updateTree(long deltaTime)
	{
					bmpGrass.FCoordY += (speedY * deltaTime);
					bmpTree1.FCoordY += (speedY * deltaTime);
					bmpTree2.FCoordY +=  (speedY * deltaTime);
					bmpTree3.FCoordY += (speedY * deltaTime);
					bmpNest.FCoordY +=  (speedY * deltaTime);
					
					// At speedColor 0.03, green falls from 215 to 0 in about 7170 units of
					// deltaTime unless a later stage changes it first.
					greenColor -=  (speedColor * deltaTime);
					
					if(greenColor < 0)
						greenColor=0;
					
					bmpGrass.update(deltaTime);
					bmpTree1.update(deltaTime);
					bmpTree2.update(deltaTime);
					bmpTree3.update(deltaTime);
					bmpNest.update(deltaTime);
	}
	
	/**
	 * Used in numScene 4: scrolls both cloud layers at the common speed and keeps darkening the
	 * fill.
	 */
	private void updateSky(long deltaTime)
	{
					
				for (Iterator<SpriteList> iterSkyB=bmpSkyB.iterator();iterSkyB.hasNext();)
					{
						SpriteList sprite = iterSkyB.next();
						
						sprite.FCoordY +=  (speedY * deltaTime);
						
						sprite.update(deltaTime);
						
					}
				
				for (Iterator<SpriteList> iterSkyF=bmpSkyF.iterator();iterSkyF.hasNext();)
				{
					SpriteList sprite = iterSkyF.next();
					
					sprite.FCoordY +=  (speedY * deltaTime);
					
					sprite.update(deltaTime);
					
				}
				
				greenColor -=  (speedColor * deltaTime);
				
				if(greenColor < 0)
					greenColor=0;
				
				// Blue drains at 0.6 of the green rate, so the fill moves toward dark blue before
				// reaching black.
				blueColor -=  ((speedColor * deltaTime)*0.6f);
				
				if(blueColor < 0)
					blueColor=0;
	}
	
	
	/**
	 * Same darkening as updateSky, continuing from whatever values the sky stage left.
	 */
	private void updateStar(long deltaTime)
	{
				
				for (Iterator<SpriteList> iterStarSky=bmpStarSky.iterator();iterStarSky.hasNext();)
					{
						SpriteList sprite = iterStarSky.next();
						
						sprite.FCoordY +=  (speedY * deltaTime);
						
						sprite.update(deltaTime);
						
					}
				
				
				greenColor -=  (speedColor * deltaTime);
				
				if(greenColor < 0)
					greenColor=0;
				
				blueColor -=  ((speedColor * deltaTime)*0.6f);
				
				if(blueColor < 0)
					blueColor=0;
	}
	
	private void updateMeteor(long deltaTime)
	{
				
				for (Iterator<SpriteList> iterMeteorB=bmpMeteorB.iterator();iterMeteorB.hasNext();)
					{
						SpriteList sprite = iterMeteorB.next();
						
						sprite.FCoordY +=  (speedY * deltaTime);
						
						sprite.update(deltaTime);
						
					}
				
				for (Iterator<SpriteList> iterMeteorF=bmpMeteorF.iterator();iterMeteorF.hasNext();)
				{
					SpriteList sprite = iterMeteorF.next();
					
					// Front meteors move 1.2 times faster than the back ones and the rest of the
					// scenery.
					sprite.FCoordY +=  ((speedY*1.2f) * deltaTime);
					
					sprite.update(deltaTime);
					
				}
				
				// Forces both channels to 0, whatever the earlier stages reached.
				greenColor = 0;
				blueColor = 0;
	}
	
	/**
	 * Used in numScene 7: moves the star field and the planets at the common scroll speed and
	 * leaves the colours as they are.
	 */
	private void updatePlanet(long deltaTime)
	{
				
				for (Iterator<SpriteList> iterStarSpace=bmpStarSpace.iterator();iterStarSpace.hasNext();)
				{
						SpriteList sprite = iterStarSpace.next();
						
						sprite.FCoordY +=  (speedY * deltaTime);
						
						sprite.update(deltaTime);
						
				}
				
				for (Iterator<SpriteList> iterPlanet=bmpPlanet.iterator();iterPlanet.hasNext();)
				{
						SpriteList sprite = iterPlanet.next();
						
						sprite.FCoordY +=  (speedY * deltaTime);
						
						sprite.update(deltaTime);
					
				}
					

	}

	
	/**
	 * Moves the rocket in every stage from which update calls it: the pad countdown, then liftoff
	 * or tip-over in numScene 1, a sideways shake in numScene 1 to 7, and the spin away in
	 * numScene 8.
	 */
	private void updateRocket(long deltaTime)
	{
		
		if(numScene == 1)
		{
			
			// For the first 2000 units of deltaTime the rocket stays put and only the launch smoke
			// animates.
			if(timeStart>0)
			{
				timeStart-=deltaTime;
				bmpSmokeE.update(deltaTime);
			}
			
			else
			{
				if(modeScene == 0)
				{		
						// Rocket and engine climb together at speedRocket; on an 800-pixel-tall
						// screen with scaleBase 1, the 200-pixel rise from 55% to 30% takes about
						// 667 units.
						bmpRocket.FCoordY -=  (speedRocket * deltaTime);
						bmpEngine.FCoordY -=  (speedRocket * deltaTime);
							
						if(bmpRocket.FCoordY < inBmp.lengthSideY*0.30f)
						{
							// Clamps at 30% of the height to drop the overshoot of the last step
							// and re-aligns the engine 250*scaleY below; from numScene 3 on, the
							// rocket stays at this height while the scenery moves.
							bmpRocket.FCoordY = inBmp.lengthSideY*0.30f;
							bmpEngine.FCoordY = inBmp.lengthSideY*0.30f + 250*inBmp.scaleY;
							
							numScene = 3; 
						}
				}
					else
					{
						// ракета не взлетает и падает набок
						angleRocket += ((speedRotate*2) * deltaTime);
						bmpRocket.FdRotate = angleRocket;
								
							// At twice speedRotate (0.09 degrees per unit) the 90-degree tip takes
							// about 1000 units of deltaTime; then the sound stops, the angle is
							// fixed at 90 and modeScene 4 shows the bad end.
							if(angleRocket >=90)
							{
								inBmp.stopRocketFlameLoop();
								inBmp.playDindon();
								
								bmpRocket.FdRotate = 90;
								modeScene = 4;
							}
					}
					
			}
		}
		
		// The shake runs in numScene 1 to 7, including the countdown and the tip-over, and bounces
		// the rocket between 48 and 53 times scaleX.
		if((numScene > 0) && (numScene < 8))
		{
			bmpRocket.FCoordX +=  (speedWorkRocket * deltaTime);
			bmpEngine.FCoordX +=  (speedWorkRocket * deltaTime);
								
			// On crossing either bound the direction flips and both sprites snap to the bound,
			// keeping the engine 29*scaleX to the right.
			if(bmpRocket.FCoordX > inBmp.scaleX*53)
			{
				speedWorkRocket = -speedWorkRocket;
				bmpRocket.FCoordX = inBmp.scaleX*53;
				bmpEngine.FCoordX = 82*inBmp.scaleX;
			}
								
			if(bmpRocket.FCoordX < inBmp.scaleX*48)
			{
				speedWorkRocket = -speedWorkRocket;
				bmpRocket.FCoordX = inBmp.scaleX*48;
				bmpEngine.FCoordX = 77*inBmp.scaleX;
			}
			
		}
		
		if(numScene==8)
		{
			// Each unit of deltaTime lowers the scale by 0.00041 and turns the rocket by 0.045
			// degrees; getting below -1 takes about 2440 units, by which time the angle has grown
			// by about 110 degrees.
			scaleRocket -= ((speedScale) * deltaTime);
			bmpRocket.FdScale = scaleRocket;
						
			angleRocket += ((speedRotate) * deltaTime);
			bmpRocket.FdRotate = angleRocket;
						
			// перевод градусов в радианы
			bmpRocket.FCoordY -=  speedRocket * Math.cos(Math.toRadians(angleRocket)) * deltaTime;
			// Moves along the current heading: at 0 degrees straight up and at 90 degrees straight
			// right, since canvas y grows downward.
			bmpRocket.FCoordX +=  speedRocket * Math.sin(Math.toRadians(angleRocket)) * deltaTime;
						
			// Ends the flight with a sound, switches to the happy end and fills bmpPulsar for it.
			if(bmpRocket.FdScale<-1)
			{
				inBmp.playDindon();
				numScene = 12;
				generatePulsar();
			}
			
		}
		
		if((modeScene!=1)&&(modeScene!=4)) bmpRocket.update(deltaTime); else bmpRocket.updateRotate();
		bmpEngine.update(deltaTime);
	}
	
	/**
	 * Fall used while modeScene is 2: the rocket spins at speedRotate and drops at speedRocket
	 * until its y passes the bottom edge, then modeScene 3 brings up the end text; the engine is
	 * neither moved nor drawn meanwhile.
	 */
	private void updateDownRocket(long deltaTime)
	{
		bmpRocket.FdRotate+= (speedRotate * deltaTime);
		
		bmpRocket.FCoordY+= (speedRocket * deltaTime); 
		
		if(bmpRocket.FCoordY > inBmp.lengthSideY)
		{
			inBmp.playDindon();
			
			modeScene = 3;
		}
		
		bmpRocket.update(deltaTime);
	}
	
	private void updateHappyEnd(long deltaTime)
	{
				
				for (Iterator<SpriteList> iterPulsar=bmpPulsar.iterator();iterPulsar.hasNext();)
				{
						SpriteList sprite = iterPulsar.next();
						
						// outVal serves as a countdown. When it drops below zero the star jumps to
						// a random on-screen point and waits another 2000 units, so the stars
						// reappear in staggered order.
						sprite.outVal-=deltaTime;
						
						if(sprite.outVal<0)	
						{
							sprite.outVal = 2000;
							sprite.FCoordY=rnd.nextInt(inBmp.lengthSideY);
							sprite.FCoordX=rnd.nextInt(inBmp.lengthSideX);
						}
						
						sprite.update(deltaTime);
						
				}
			
			bmpHappyEnd.update(deltaTime);
			
	}
	
	private void updateGlobal(long deltaTime)
	{
				globalY+=  (speedY * deltaTime);
	
				
				// The burn follows distance, not time: speedFuel times speedY times deltaTime is
				// speedFuel times the globalY step just added.
				fuelCount -= (speedFuel*speedY*deltaTime);
				
				// Only a rocket that checkValue marked with 2 falls; with 280 or more fuel the
				// count is still at or above zero when numScene 8 starts.
				if (fuelCount<=0) 
				{
					if (targetModeScene == 2)
						
					{
						inBmp.stopRocketFlameLoop();
						modeScene = 2;
					}
					
				}
				
				bmpPlanetG.FCoordY+=  (speedY * deltaTime);
				bmpPlanetG.update(deltaTime);
				
				// Later checks override earlier ones, so numScene follows the largest threshold
				// passed; globalY at 13000*scaleBase gives 6.
				if (globalY>2000*inBmp.scaleBase) numScene = 4;
				if (globalY>7000*inBmp.scaleBase) numScene = 5;
				if (globalY>12000*inBmp.scaleBase) numScene = 6;
				if (globalY>17000*inBmp.scaleBase) numScene = 7;
				
				// At the end of the climb the flame sound stops and numScene 8 takes over, after
				// which update no longer calls this method.
				if (globalY>22000*inBmp.scaleBase) 
				{
					inBmp.stopRocketFlameLoop();
					numScene = 8;
				}
	}
	
	//-----------------------------------------------------------------------
	// update - обновитель
	@Override
	public void update(long deltaTime)
	{
		// Stage helpers run only during normal flight; numScene 1 and 8 have no case here because
		// updateRocket below moves the rocket in those stages.
		if(modeScene == 0)
		{	
			
			switch(numScene)
			{
			
				case 0:
					updateValue(deltaTime);
					break;
				case 3:	
					updateTree(deltaTime);
					break;
				case 4:
					updateSky(deltaTime);
					break;
				case 5:
					updateStar(deltaTime);
					break;
				case 6:
					updateMeteor(deltaTime);
					break;
				case 7:
					updatePlanet(deltaTime);
					break;
				case 12:
					updateHappyEnd(deltaTime);
					break;
			}
		}
			
		
		// updateRocket is skipped while the rocket falls, when updateDownRocket moves it, and
		// after the rocket has tipped over.
		if (modeScene != 2)
				if (modeScene !=4)
					updateRocket(deltaTime);
		
		if (modeScene ==4)
		{
			bmpSmoke1.update(deltaTime); 
			bmpSmoke2.update(deltaTime);
			bmpSmoke3.update(deltaTime);
		}
		
		// Once the fallen rocket leaves the screen, modeScene 3 stops this call and updateRocket
		// runs again.
		if (modeScene==2) updateDownRocket(deltaTime);
		
		bmpButton.update(deltaTime);	
		
		bmpGrand.updateCoord();
		bmpStar.updateCoord();
		
		// Scrolling, fuel burn and the distance-based stage changes happen only in numScene 3 to 7
		// during normal flight.
		if((numScene>2)&&(numScene<8)&&(modeScene==0)) updateGlobal(deltaTime);
		
				
	}

	// ------ -----------------------------------------------------------------
	private void drawValue(Canvas canvas)
	{
		
		
					paint.setColor(0xFF596900);
					paint.setFakeBoldText(true);

					paint.setTextSize(inBmp.sizetxt35);
					canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_prepare), inBmp.lengthSideX / 2,100*inBmp.scaleY, paint);
					
					// Phase 1 shows the area count against COUNT_AREA, with the bmpComponent icon.
					if(modeCalc==1)
					{
					
					bmpSpot.onDraw(canvas);					
					//--------------
										
					paint.setColor(0xFFAAAA99);
					paint.setTextAlign(Paint.Align.CENTER);
					paint.setFakeBoldText(true);
			
					paint.setTextSize(inBmp.sizetxt40);
					canvas.drawText(Integer.toString((int)curValue)+"/"+ValueUser.COUNT_AREA,inBmp.lengthSideX / 2,inBmp.lengthSideY*0.4f, paint);
		
					
					bmpComponent.onDraw(canvas);
					
					} 
					
					// Phase 2 shows the stars still to count and, below them, the fuel gathered so
					// far.
					if(modeCalc==2)
					{
					
					bmpSpot.onDraw(canvas);					
					//--------------
										
					paint.setColor(0xFFAAAA99);
					paint.setTextAlign(Paint.Align.CENTER);
					paint.setFakeBoldText(true);
			
					paint.setTextSize(inBmp.sizetxt40);
					canvas.drawText(Integer.toString((int)curValue),inBmp.lengthSideX / 2,inBmp.lengthSideY*0.4f, paint);
		
					bmpStar.onDraw(canvas);		
					
					paint.setColor(0xFF338800);
					paint.setTextAlign(Paint.Align.CENTER);
					paint.setFakeBoldText(true);
			
					paint.setTextSize(inBmp.sizetxt45);
					canvas.drawText(Integer.toString((int)fuelCount),inBmp.lengthSideX / 2,inBmp.lengthSideY*0.5f, paint);
					}
					
					// Phase 3 shows the mosquitoes still to count next to bmpGrand, with the fuel
					// below.
					if(modeCalc==3)
					{
					
					bmpSpot.onDraw(canvas);					
					//--------------
										
					paint.setColor(0xFFAAAA99);
					paint.setTextAlign(Paint.Align.CENTER);
					paint.setFakeBoldText(true);
			
					paint.setTextSize(inBmp.sizetxt40);
					canvas.drawText(Integer.toString((int)curValue),inBmp.lengthSideX / 2,inBmp.lengthSideY*0.4f, paint);
		
					bmpGrand.onDraw(canvas);
					
					paint.setColor(0xFF338800);
					paint.setTextAlign(Paint.Align.CENTER);
					paint.setFakeBoldText(true);
			
					paint.setTextSize(inBmp.sizetxt45);
					canvas.drawText(Integer.toString((int)fuelCount),inBmp.lengthSideX / 2,inBmp.lengthSideY*0.5f, paint);
					}
					
	}
	
	private void drawInfo(Canvas canvas)
	{
		// Shows the fuel readout only while the rocket scrolls through the scenery under normal
		// flight.
		if((numScene>2)&&(numScene<8)&&(modeScene==0))
		{

					paint.setColor(0xFF00DD00);
					paint.setTextAlign(Paint.Align.CENTER);
					paint.setFakeBoldText(true);
			
					paint.setTextSize(inBmp.sizetxt40);
					canvas.drawText(Integer.toString((int)fuelCount),inBmp.lengthSideX / 2,inBmp.lengthSideY/2, paint);
					
					// A thin bar from 150*scaleX to just right of centre, 3 to 7 times scaleBase
					// below the fuel number; its length does not depend on fuelCount.
					canvas.drawRect(150*inBmp.scaleX, (inBmp.lengthSideY/2) + 3*inBmp.scaleBase, (inBmp.lengthSideX / 2) + 35*inBmp.scaleBase, (inBmp.lengthSideY/2) +  7*inBmp.scaleBase, paint);
			
		}
	}
	
	private void drawTree(Canvas canvas)
	{
					// Fills the whole canvas with the current green and blue before the ground
					// layers are drawn over it.
					paint2.setARGB(255,0,(int)greenColor,(int)blueColor);
					canvas.drawPaint(paint2);		
					
					bmpGrass.onDraw(canvas);
					bmpTree1.onDraw(canvas);
					bmpTree2.onDraw(canvas);
					bmpTree3.onDraw(canvas);
					bmpNest.onDraw(canvas);
	}
	
	private void drawSkyB(Canvas canvas)
	{
					paint2.setARGB(255,0,(int)greenColor,(int)blueColor);
					canvas.drawPaint(paint2);
					
					for (Iterator<SpriteList> iterSkyB=bmpSkyB.iterator();iterSkyB.hasNext();)
					{
						SpriteList sprite = iterSkyB.next();
					
						sprite.onDraw(canvas);

					}
			
	}
	
	/**
	 * onDraw calls this after the rocket, so these clouds pass in front of it.
	 */
	private void drawSkyF(Canvas canvas)
	{
					
	
					for (Iterator<SpriteList> iterSkyF=bmpSkyF.iterator();iterSkyF.hasNext();)
					{
						SpriteList sprite = iterSkyF.next();
					
						sprite.onDraw(canvas);

					}
			
	}
	
	private void drawStar(Canvas canvas)
	{
					paint2.setARGB(255,0,(int)greenColor,(int)blueColor);
					canvas.drawPaint(paint2);
					
					for (Iterator<SpriteList> iterStarSky=bmpStarSky.iterator();iterStarSky.hasNext();)
					{
						SpriteList sprite = iterStarSky.next();
					
						sprite.onDraw(canvas);
					
					}
					
	}
	
	private void drawMeteorB(Canvas canvas)
	{
					for (Iterator<SpriteList> iterMeteorB=bmpMeteorB.iterator();iterMeteorB.hasNext();)
					{
						SpriteList sprite = iterMeteorB.next();
					
						sprite.onDraw(canvas);
					
					}
					
	}
	
	private void drawMeteorF(Canvas canvas)
	{
					
					
						for (Iterator<SpriteList> iterMeteorF=bmpMeteorF.iterator();iterMeteorF.hasNext();)
						{
							SpriteList sprite = iterMeteorF.next();
							
							sprite.onDraw(canvas);
						
						}
						
					
				
	}
	
	/**
	 * Used for numScene 7, 8 and 12; it draws no background fill of its own.
	 */
	private void drawPlanet(Canvas canvas)
	{
						
			for (Iterator<SpriteList> iterStarSpace=bmpStarSpace.iterator();iterStarSpace.hasNext();)
			{
				SpriteList sprite = iterStarSpace.next();
				
				sprite.onDraw(canvas);
				
			}
			
			for (Iterator<SpriteList> iterPlanet=bmpPlanet.iterator();iterPlanet.hasNext();)
			{
				SpriteList sprite = iterPlanet.next();
				
				sprite.onDraw(canvas);
			}
		
	}
	
	private void drawRocket(Canvas canvas)
	{
		// The engine shows only after the countdown, before the final spin and while flight is
		// normal.
		if(timeStart <= 0)
		{
		 
			if((numScene < 8)&& modeScene == 0)
							bmpEngine.onDraw(canvas);
		}

		
		bmpRocket.onDraw(canvas);
		
		// Launch smoke covers the pad during the countdown once the tally is over.
		if((numScene > 0)&& timeStart > 0)
			bmpSmokeE.onDraw(canvas);
		
		// Smoke over the rocket after it has tipped onto its side.
		if(modeScene==4)
		{
			bmpSmoke1.onDraw(canvas);
			bmpSmoke3.onDraw(canvas);
			bmpSmoke2.onDraw(canvas);
		}
	}
	
	
	private void drawHappyEnd(Canvas canvas)
	{
						
				for (Iterator<SpriteList> iterPulsar=bmpPulsar.iterator();iterPulsar.hasNext();)
				{
						SpriteList sprite = iterPulsar.next();
						
						sprite.onDraw(canvas);
				}
			
				
				bmpHappyEnd.onDraw(canvas);
				
				// Centring at lengthSideX / 2 relies on the CENTER alignment that drawValue or
				// drawInfo left on the shared paint.
				paint.setColor(0xFFEEFFEE);
				paint.setFakeBoldText(false);
				
				paint.setTextSize(inBmp.sizetxt32);
				canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_thanks), inBmp.lengthSideX / 2,200*inBmp.scaleY, paint);
				
				paint.setTextSize(inBmp.sizetxt25);
				canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_happyend), inBmp.lengthSideX / 2,500*inBmp.scaleY, paint);
					
	}
	
	/**
	 * Shown once the out-of-fuel rocket has fallen off screen, while modeScene is 3.
	 */
	private void drawTheEnd(Canvas canvas)
	{
					bmpTheEnd.onDraw(canvas);
					
					paint.setColor(0xFF99EE66);
					paint.setFakeBoldText(true);
				
					paint.setTextSize(inBmp.sizetxt32);
					canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_thanks), inBmp.lengthSideX / 2,200*inBmp.scaleY, paint);
				
					paint.setTextSize(inBmp.sizetxt25);
					canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_end1), inBmp.lengthSideX / 2,450*inBmp.scaleY, paint);
				
					paint.setTextSize(inBmp.sizetxt22);
					canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_end2), inBmp.lengthSideX / 2,500*inBmp.scaleY, paint);
					canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_end3), inBmp.lengthSideX / 2,550*inBmp.scaleY, paint);
					
	}
	
	/**
	 * Shown after the rocket has tipped over on the pad, while modeScene is 4.
	 */
	private void drawTheBadEnd(Canvas canvas)
	{
					bmpTheEnd.onDraw(canvas);
					
					paint.setColor(0xFF229900);
					paint.setFakeBoldText(true);
				
					paint.setTextSize(inBmp.sizetxt35);
					canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_thanks), inBmp.lengthSideX / 2,200*inBmp.scaleY, paint);
				
					
					paint.setColor(Color.BLACK);
					paint.setTextSize(inBmp.sizetxt30);
					canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_badend1), inBmp.lengthSideX / 2,450*inBmp.scaleY, paint);
				
					paint.setColor(Color.WHITE);
					paint.setTextSize(inBmp.sizetxt25);
					canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_finish_badend2), inBmp.lengthSideX / 2,500*inBmp.scaleY, paint);
					
	}
	
	/**
	 * Draws in layers: the numScene background, bmpPlanetG, the rocket, front clouds or meteors,
	 * an ending text, then the button and the fuel readout on top.
	 */
	@Override
	public void onDraw(Canvas canvas)
	{
	
		switch(numScene)
		{
		
		case 0:
			drawTree(canvas);
			drawValue(canvas);
			break;
		case 1:
			drawTree(canvas);
			break;
		case 2:
			drawTree(canvas);
			break;
		case 3:
			drawTree(canvas);
			break;
		case 4:
			drawSkyB(canvas);
			break;
		case 5:
			drawStar(canvas);
			break;
		case 6:
			drawMeteorB(canvas);
			break;
		case 7:
			drawPlanet(canvas);
			break;
		case 8:
			drawPlanet(canvas);
			break;
		case 12:
			drawPlanet(canvas);
			drawHappyEnd(canvas);
			break;
		}
			
			// Drawn in every stage, although it starts far above the screen and only updateGlobal
			// moves it down.
			bmpPlanetG.onDraw(canvas);
		
			// The rocket is no longer drawn once numScene reaches 12.
			if (numScene < 10) drawRocket(canvas);
		
			if (numScene == 4) drawSkyF(canvas);
		
			if (numScene == 6) drawMeteorF(canvas);
		
			if (modeScene == 3) drawTheEnd(canvas);
			if (modeScene == 4) drawTheBadEnd(canvas);
				
			bmpButton.onDraw(canvas);	
			drawInfo(canvas);
	
	}
	
	/**
	 * Pauses and resumes only the background music; the rocket flame loop is not touched here.
	 */
	@Override
	public void onPause()
	{
		inBmp.pauseMusicBackGround();
	}
	
	@Override
	public void onResume()
	{
		inBmp.resumeMusicBackGround();
	}
	
	/**
	 * Requests the area screen, the same switch the back button makes, and returns 0 to the
	 * caller.
	 */
	@Override
	public int onBack()
	{
		inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
		inBmp.ValUser.nextScreen = ValueUser.SCREEN_AREA;
		
		return 0;
	}

}
