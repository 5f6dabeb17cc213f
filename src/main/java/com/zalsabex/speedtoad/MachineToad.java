package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//================ class of control Toad
//================ draws the hero in its states: normal, look at Left, look at Right, damage, shot, flight, bellyache, fall, death

public class MachineToad 
{	

	/**
	 * Valid states are 1 to 10; 0 holds only until the constructor sets 1. State 10 has no branch
	 * in the getters, update or onDraw, so the frog is no longer drawn and getX, getY, getWidth
	 * and getHeight return 0.
	 */
	public int state = 0;
	// types of the state (true logical model):
	// 1 - normal, 2 - look on the left, 3 - look on the the right,
	// 4 - being shot at, 5 - shoot at the mosquitoes, 6 - fly up, 7 - bellyache (rotating), 
	// 8 - fell from Bridge (after shoot), 9 - die, 10 - dead
	public boolean getMosquito = false;
	private SpriteList GiveMoney;
	private SpriteList DieToad;
	private SpriteList normalToad;
	private SpriteList TLeftToad;
	private SpriteList TRightToad;
	private SpriteList DamageToad;
	private SpriteList FlyToad;
	private SpriteList ShotToad;
	private SpriteList ShotBmp;
	private Paint paint;
	//----------------------------------
	private int timerState = 0;
	/**
	 * Countdown in the same units as deltaTime. While it is above 0, setDo takes no life for hits
	 * and checkChange refuses state 4.
	 */
	private int timerDamage = 0;
	private float speedScale = 0;
	private float deltaScale = 0;
	private float deltaRot = 0;
	public float tongueY = 0;
	//--------------------------------------------
	public int countLive = 4;
	public int countMoney = 0;
	/**
	 * Countdown set to 500 on damage and death; update only counts it down.
	 */
	public int bigHeart = 0;
	private LoaderPictData inBmp;
	//-----------------------------
	public List<SpriteList> bullet = new ArrayList<SpriteList>();
	//-----------------------------
	static final float MAX_SPEED_SCALE = 0.0005f;
	/**
	 * Flight example: speedScale starts at 0.0005 and loses 0.0000005 per tick unit, so it reaches
	 * 0 after 1000. deltaScale then peaks near 0.25 and is back near 0 at 2000, which is the
	 * flight timer.
	 */
	static final float ACCELERATE_SCALE = 0.0000005f;
	static final float MAX_SPEED_ANGLE = 1.0f;
	static final float MAX_SCALE = 0.5f;
	
	//----------------------------------
	//--- Main - Constructor
	public MachineToad(LoaderPictData ininbmp)
	{ 	
		super();
		inBmp = ininbmp;
		state = 1;
		CreateObj();
	}  
	//-------------------------------------------------------------
	private void CreateObj()
	{
		paint = new Paint();
		// Centres a sprite 120 * scaleBase wide: half the screen width minus half that width.
		final float xToad = (inBmp.lengthSideX / 2.0f) - 60.0f * inBmp.scaleBase;
		//=========== frog's animation and bitmap
		GiveMoney = new SpriteList(inBmp.giveMoneyList, inBmp, 4, 20 ,false, (int)(120.0f * inBmp.scaleBase), (int)(120.0f * inBmp.scaleBase),  xToad, 620.0f * inBmp.scaleY, 0);
		// Hidden until a pickup calls restart.
		GiveMoney.stop();
		DieToad = new SpriteList(inBmp.dieList, inBmp, 5, 150, false, (int)(150.0f * inBmp.scaleBase), (int)(150.0f * inBmp.scaleBase),  xToad, 650.0f * inBmp.scaleY, 0);
		DieToad.stop();
		normalToad = new SpriteList(inBmp.toadList, inBmp, 4, 300, true, (int)(120.0f * inBmp.scaleBase), (int)(150.0f * inBmp.scaleBase),  xToad, 650.0f * inBmp.scaleY, 0);
		TLeftToad = new SpriteList(inBmp.leftToadList, inBmp, 2, 300, true, (int)(120.0f * inBmp.scaleBase), (int)(150.0f * inBmp.scaleBase),  xToad, 650.0f * inBmp.scaleY, 0);
		TRightToad = new SpriteList(inBmp.rightToadList, inBmp, 2, 300, true, (int)(120.0f * inBmp.scaleBase), (int)(150.0f * inBmp.scaleBase),  xToad, 650.0f * inBmp.scaleY, 0);
		DamageToad = new SpriteList(inBmp.damageToadList, inBmp, 2, 300, true, (int)(120.0f * inBmp.scaleBase), (int)(150.0f * inBmp.scaleBase),  xToad, 650.0f * inBmp.scaleY, 0);
		FlyToad = new SpriteList(inBmp.flyToadList, inBmp, 2, 300, true, (int)(120.0f * inBmp.scaleBase), (int)(150.0f * inBmp.scaleBase),  xToad, 650.0f * inBmp.scaleY, 0);
		ShotToad = new SpriteList(inBmp.shotToadList, inBmp, 1, 300, true, (int)(120.0f * inBmp.scaleBase), (int)(150.0f * inBmp.scaleBase),  xToad, 650.0f * inBmp.scaleY, 0);
		ShotBmp = new SpriteList(inBmp.plevokToadList, inBmp, 1, 300, true, (int)(41.0f * inBmp.scaleBase), (int)(63.0f * inBmp.scaleBase),  xToad, 650.0f * inBmp.scaleY, 0);	
	}
	//----------------------------------------------------
	private boolean checkChange(int inState)
	{
		// Rules run in order, and each later rule is checked only if the earlier ones allowed the
		// change. Dead states (9, 10) and flight (6) refuse everything.
		boolean yesChanges = true;
		//-- while the damage timer runs the frog is invulnerable and can't enter the damage state again
		if ((timerDamage > 0) && (inState == 4))
		{
			yesChanges = false;
		}	
		//-- if dead we do not keep any reactions
		if ((state == 9) || (state == 10))
		{
			yesChanges = false;
		}	
		//-- if already flying as animation we do not affect react anything
		if (yesChanges)
		{
			if ((state == 6))
			{
				yesChanges = false;
			}
		}			
		//-- damage is changed only by shooting, flying, falling and dying
		if (yesChanges)
		{
			// Damage can end early only by shooting, flying, falling or dying.
			if ((state == 4) && ((inState != 5) && (inState != 6) && (inState != 8) && (inState != 9)))
			{
				yesChanges = false;
			}
		}
		//-- shooting isn't  affected any reaction
		if (yesChanges)
		{
			if ((state == 5) && ((inState != 4) && (inState != 6) && (inState != 7) && (inState != 8)  && (inState != 9)))
			{
				yesChanges = false;
			}
		}		
		//-- falling into a hole isn't  affected any reaction
		if (yesChanges)
		{
			// A fall can be replaced only by flight or death; update ends it itself.
			if ((state == 8) && ((inState != 6) && (inState != 9)))
			{
				yesChanges = false;
			}
		}
		//-- bellypainaffected for hits and falling into the hole
		if (yesChanges)
		{
			if ((state == 7) && ((inState != 4) && (inState != 6) && (inState != 8) && (inState != 9)))
			{
				yesChanges = false;
			}
		}
		//--
		return yesChanges;
	}
	//----------------------------Collision the frog with bullets
	public void checkCollision(final LayerCollision inLayerUnits, float inGlobPosX)
	{
		// The bullet list is also walked by update and onDraw and appended to by setState, all
		// under this lock. Hit bullets are removed through the iterator.
		synchronized(this)
		{
			final Iterator<SpriteList> iterator = bullet.iterator();
			while(iterator.hasNext())
			{
				final SpriteList SPL = iterator.next();
				if (inLayerUnits.CheckCollisionShot(SPL.FCoordX, SPL.FCoordY, getY(), inGlobPosX)) iterator.remove();
			}
		}
	}
	//--------------------------------------------------------------------------
	//------------------- to enter another state of the frog
	public void setState(int inState, float inGlobPosX)
	{
		if (checkChange(inState))
		{
			// When no lives are left, the requested state is ignored and dying starts. setDo
			// lowers countLive before calling here.
			if (countLive < 1)
			{
				bigHeart = 500;
				state = 9;
			}
			else
			{
				state = inState;
			}
			//----
			deltaScale = 0.0f;
			deltaRot = 0.0f;
			normalToad.setDeltaRotate(deltaRot);
			speedScale = 0.0f;
			//--- in case of damage from flying pebble or shuriken (sword) frog falls, beats all lives and it becomes invulnerable  
			if (state == 4)
			{
				// The damage pose and invulnerability both last 900, so the frog is vulnerable
				// again as it returns to normal.
				timerState = 900;
				timerDamage = 900; 
				bigHeart = 500;
				//---sound of damage
				inBmp.playDamage();
				inBmp.vibrating(300);
			}
			//--- if frog shoots at mosquito
			if (state == 5)
			{
				//---sound of shooting
				inBmp.playQua();
				timerState = 150;
				synchronized(this)
				{
					// The bullet starts at the frog's horizontal centre at the frog's current y.
					// Its x is shifted by -inGlobPosX, and the same offset is then passed to
					// setDeltaX.
					final SpriteList SPL = new SpriteList(inBmp.plevokToadList, inBmp, 1, 300, true, (int)(35.0f * inBmp.scaleBase), (int)(54.0f * inBmp.scaleBase),  
																										getX() + getWidth() / 2.0f - (32.0f * inBmp.scaleBase) / 2.0f - inGlobPosX, getY(), 0);
					SPL.setDeltaX(inGlobPosX);
					SPL.update(1);
					bullet.add(SPL);
				}
				speedScale = MAX_SPEED_SCALE;
				// tongueY is the lower edge of the tongue rectangle drawn in state 5; it restarts
				// at 0, the top of the canvas.
				tongueY = 0.0f;
			}
			//--- flying
			if (state == 6)
			{
				//---sound of flight
				inBmp.playOoee();		
				timerState = 2000;
				speedScale = MAX_SPEED_SCALE;
			}
			//--- belly
			if (state == 7)
			{
				timerState = 2300;
			}
			//--  falling into the hole
			if (state == 8)
			{
				//---sound falling into the hole
				inBmp.playDown();
				timerState = 1000;
			}
			//-- dying
			if (state == 9)
			{
				timerState = 900;
				DieToad.restart();
				//---sound death
				inBmp.playCollapse();
				inBmp.vibrating(300);
			}
		}
	}
	//------------cases with frog with various obstacles
	public void setDo(int inDo)
	{
		// pickup cash and motivate the frog that it becomes more smart and joyful 
		if (((inDo == 1) || (inDo == 2)) && (state < 9))
		{
			countMoney = countMoney + inDo;
			//---sound of picking up money
			inBmp.playPickUp();
			GiveMoney.restart();
		}
		// pickup mosquito and inspired frog ( for episode shooting a bug on the frog for flying mosquito )
		if ((inDo == 10) && (state < 9))
		{
			getMosquito = true;
			inBmp.playBuzz();
			GiveMoney.restart();
		}
		// Contact with the shuriken, bullet from or throwing stone  throws back frog to state of damage
		if (((((inDo > 19) && (inDo < 30)) || ((inDo > 59) && (inDo < 70 )) || (inDo == 200)) && checkChange(4)))
		{
			countLive--;
			setState(4, 0);
		}
		// heavier hits take two lives
		if (((inDo == 40) || (inDo == 50 ) || (inDo == 300))  && checkChange(4))
		{ 
			countLive -= 2;
			setState(4, 0);
		}
		//  it is throwing the frog from corn
		if (inDo == 100)
		{
			setState(6, 0);
		}
		//  it is flying into the frog side the mushroom
		if (inDo == 110)
		{
			setState(7, 0);
		}
		//  falling into the hole takes two lives
		if ((inDo == 30) && (state != 8))
		{ 
			countLive -= 2;
			setState(8, 0);
		}
		//--
		if (countLive < 0)  countLive = 0;
	}
	//--------------------------------------------------------------------------
	//---- getHeight of frog
	public float getHeight()
	{
		float outVal = 0.0f;
		//--
		if (state == 1) outVal = normalToad.FHeight;
		if (state == 2) outVal = TLeftToad.FHeight;
		if (state == 3) outVal = TRightToad.FHeight;
		if (state == 4) outVal = DamageToad.FHeight;
		if (state == 5) outVal = ShotToad.FHeight;
		if (state == 6) outVal = FlyToad.FHeight;
		if (state == 7) outVal = normalToad.FHeight;
		if (state == 8) outVal = DamageToad.FHeight;
		// In dying, size comes from DamageToad while position comes from DieToad.
		if (state == 9) outVal = DamageToad.FHeight;
		//--
		return outVal;
	}
	//---- getWidth of frog
	public float getWidth()
	{
		float outVal = 0.0f;
		//--
		if (state == 1) outVal = normalToad.FWidth;
		if (state == 2) outVal = TLeftToad.FWidth;
		if (state == 3) outVal = TRightToad.FWidth;
		if (state == 4) outVal = DamageToad.FWidth;
		if (state == 5) outVal = ShotToad.FWidth;
		if (state == 6) outVal = FlyToad.FWidth;
		if (state == 7) outVal = normalToad.FWidth;
		if (state == 8) outVal = DamageToad.FWidth;
		if (state == 9) outVal = DamageToad.FWidth;
		//--
		return outVal;
	}
	//---- getX of frog
	public float getX()
	{
		float outVal = 0.0f;
		//--
		if (state == 1) outVal = normalToad.FCoordX;
		if (state == 2) outVal = TLeftToad.FCoordX;
		if (state == 3) outVal = TRightToad.FCoordX;
		if (state == 4) outVal = DamageToad.FCoordX;
		if (state == 5) outVal = ShotToad.FCoordX;
		if (state == 6) outVal = FlyToad.FCoordX;
		if (state == 7) outVal = normalToad.FCoordX;
		if (state == 8) outVal = DamageToad.FCoordX;
		if (state == 9) outVal = DieToad.FCoordX;
		//--
		return outVal;
	}
	//---- getY of frog
	public float getY()
	{
		float outVal = 0.0f;
		//--
		if (state == 1) outVal = normalToad.FCoordY;
		if (state == 2) outVal = TLeftToad.FCoordY;
		if (state == 3) outVal = TRightToad.FCoordY;
		if (state == 4) outVal = DamageToad.FCoordY;
		if (state == 5) outVal = ShotToad.FCoordY;
		if (state == 6) outVal = FlyToad.FCoordY;
		if (state == 7) outVal = normalToad.FCoordY;
		if (state == 8) outVal = DamageToad.FCoordY;
		if (state == 9) outVal = DieToad.FCoordY;
		//--
		return outVal;
	}
	//--------------------------------------------------------------------------
	//--moving frog
	public void update(long deltaTime, float inGlobPosX)
	{
		// timer state of damage  
		if (timerDamage > 0)  timerDamage -= deltaTime;
		// timer animation of big hearts 
		if (bigHeart > 0)  bigHeart -= deltaTime;
		// normal frog
		if (state == 1)
		{
			normalToad.update(deltaTime);
		}
		// look at off to the left
		if (state == 2)
		{
			TLeftToad.update(deltaTime);
		}
		// look at off to the right
		if (state == 3)
		{
			TRightToad.update(deltaTime);
		}
		//--- being shot at
		if (state == 4)
		{
			DamageToad.update(deltaTime);
			timerState -= deltaTime;
			if (timerState <= 0)
			{
				state = 1;
			}
		}
		// shoot at mosquito
		if (state == 5)
		{ 
			ShotToad.update(deltaTime);
			timerState -= deltaTime;
			if (timerState <= 0)
			{
				deltaScale = 0.0f;
				state = 1;
			}
		}
		// flying
		if (state == 6)
		{ 
			// Position integrated before velocity; see the example at ACCELERATE_SCALE.
			deltaScale = deltaScale + speedScale * deltaTime;
			speedScale = speedScale - ACCELERATE_SCALE * deltaTime;
			FlyToad.setDeltaScale(deltaScale);
			FlyToad.update(deltaTime);
			timerState -= deltaTime;
			if (timerState <= 0)
			{
				//---sound of landing
				inBmp.playPlunk();
				deltaScale = 0.0f;
				FlyToad.setDeltaScale(deltaScale);
				state = 1;
			}
		}
		// belly ache, swallow many mushroom
		if (state == 7)
		{
			// Only the rotation is applied here; deltaRot grows by 1 per tick unit, so it reaches
			// about 2300 by the end.
			speedScale = speedScale + 0.000001f * deltaTime;
			deltaRot = deltaRot + MAX_SPEED_ANGLE * deltaTime;
			normalToad.setDeltaRotate(deltaRot);
			normalToad.update(deltaTime);
			timerState -= deltaTime;
			if (timerState <= 0)
			{
				deltaRot = 0.0f;
				normalToad.setDeltaRotate(deltaRot);
				state = 1;
			}
		}
		// failure to hole
		if (state == 8)
		{ 
			// speedScale starts at 0 and only falls, so the sprite shrinks: deltaScale is about
			// -0.75 * 10^-6 * t², roughly -0.75 after 1000.
			speedScale = speedScale - 0.0000015f * deltaTime;
			deltaScale = deltaScale + speedScale * deltaTime;
			DamageToad.setDeltaScale(deltaScale);
			deltaRot = deltaRot - MAX_SPEED_ANGLE * deltaTime;
			DamageToad.setDeltaRotate(deltaRot);
			DamageToad.update(deltaTime);
			timerState -= deltaTime;
			if (timerState <= 0)
			{	
				deltaScale = 0.0f;
				DamageToad.setDeltaScale(deltaScale);
				deltaRot = 0.0f;
				DamageToad.setDeltaRotate(deltaRot);
				// State is set to 1 first, because checkChange would refuse 4 while the state is
				// still 8. The fall therefore always ends in damage and invulnerability.
				state = 1;
				setState(4, 0);
			}
		}
		// dying
		if (state == 9)
		{ 
			DieToad.update(deltaTime);
			timerState -= deltaTime;
			if (timerState <= 0)
			{
				// Terminal state: checkChange refuses every change from here.
				state = 10;
			}
		}
		//--
		GiveMoney.update(deltaTime);
		// throwing bullet and moving
		synchronized(this)
		{
			final Iterator<SpriteList> iterator = bullet.iterator();
			while(iterator.hasNext())
			{
				final SpriteList SPL = iterator.next();
				SPL.setDeltaX(inGlobPosX);
				// Bullets rise 0.9 * scaleBase pixels per tick unit and are dropped once above the
				// top edge.
				SPL.FCoordY = SPL.FCoordY - 0.9f * inBmp.scaleBase * deltaTime;
				if (SPL.FCoordY < 0.0f) 
				{
					iterator.remove();
				}
				else 
					SPL.update(deltaTime);
			}
		}
	}
	//------------------------------- drawing frog
	public void onDraw(final Canvas canvas) 
	{ 
		if (state == 1)   
		{ 
			normalToad.onDraw(canvas);
		}
		if (state == 2) 
		{ 
			TLeftToad.onDraw(canvas);
		}
		if (state == 3) 
		{ 
			TRightToad.onDraw(canvas);
		}
		if (state == 4) 
		{ 
			DamageToad.onDraw(canvas);
		}
		if (state == 5)
		{ 
			ShotToad.onDraw(canvas);
			//-- drawing of the tongue
	    	paint.setStyle(Paint.Style.FILL);
	    	paint.setColor(0xFF993300);
	    	// The tongue runs from just below the frog's top, near its centre, up to tongueY.
	    	canvas.drawRect(getX() + getWidth() / 2.0f - inBmp.lengthSideX / 100,							// x0
	    							getY() + (getHeight() / 15.0f), 													// y0
	    							getX() + getWidth() / 2.0f + inBmp.lengthSideX / 60 ,		// x1
	    							tongueY, 																										// y1
	    							paint);
		}
		if (state == 6) 
		{ 
			FlyToad.onDraw(canvas);
		}
		if (state == 7) 
		{ 
			normalToad.onDraw(canvas);
		}
		if (state == 8) 
		{ 
			DamageToad.onDraw(canvas);
		}
		if (state == 9) 
		{ 
			DieToad.onDraw(canvas);
		}
		//--
		GiveMoney.onDraw(canvas);
		//--
		synchronized(this)
		{
			final Iterator<SpriteList> iterator = bullet.iterator();
			while(iterator.hasNext())
			{
				final SpriteList SPL = iterator.next();
				SPL.onDraw(canvas);
			}
		}
	}
}
