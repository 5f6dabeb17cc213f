/*
 * Runs the panels drawn over gameplay: pause, game over, level won, new unlock, new component and
 * level start, chosen by the integer state. setState checks whether the change is allowed, sets a
 * target rectangle and places the buttons. update first grows the panel rectangle from a quarter
 * size up to that target, then runs the button and win-screen animations. onDraw paints the panel
 * for the current state, and onBlockClick and onBack turn taps and the back key into state changes
 * or a screen switch through inBmp.ValUser. While dynMode is true only the bare rectangle is drawn
 * and taps are ignored.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;

/**
 * Holds one panel at a time. Buttons and sprites are built once and reused, and each setState call
 * moves them for the panel being opened.
 */
public class MachineUIGameplay {
	private LoaderPictData inBmp;
	/**
	 * The rounded panel rectangle that update animates and every draw method fills. It is reused
	 * rather than reallocated on each state change.
	 */
	private RectF rectSize;
	private ButtonImage resumeButton, restartButton, backButton;
	/**
	 * Target edges of the panel that changeRect1 grows rectSize toward.
	 */
	private float rectL1, rectT1, rectR1, rectB1;
	private Paint paint;
	/**
	 * Distance each edge travels during the grow animation. initRect sets it to three eighths of
	 * the target size, so the panel starts at a quarter of its final width and height.
	 */
	float deltaX1, deltaY1;
	/**
	 * speed1 counts lives up and speed2 counts pearls up, per unit of deltaTime. speed3 drives
	 * curComp and the star scales, and speedDyn is the fraction of deltaX1 and deltaY1 that the
	 * edges move per unit.
	 */
	private float speed1 = 0.005f;
	private float speed2 = 0.06f;
	private float speed3 = 0.002f;
	private float speedDyn = 0.01f;
	
	/**
	 * Shared counter for the life and pearl count-ups in steps 3 and 5. Each step resets it to 0
	 * when it ends.
	 */
	private float curValue = 0;
	/**
	 * Scale offsets for the three stars and the bmpGrand sprite. They are drawn only once above
	 * -0.5 and animate up to 0. Starting at -0.6, a star needs 50 time units at speed3 before it
	 * appears. Starting at -1.7, the bmpGrand sprite needs 600.
	 */
	private float curScale1 = -0.6f, curScale2 = -0.6f, curScale3 = -0.6f, curScale4 = -1.7f;
	private int countLife = 0, maxPearl = 0, timeTik = 0;	
	/**
	 * Time units between tick sounds during the pearl count-up.
	 */
	private int MAX_Tik = 100;
	private boolean isMosquito = false;
	private int countPearl = 0;
	private int curLife = 0, curPearl = 0;
	private float curComp = 0;
	private boolean dynMode = true;
	/**
	 * Win-screen animation stage, from 1 to 8. At 8 everything is shown and only the back button
	 * responds.
	 */
	private int step = 0;	
	private SpriteList bmpPearl,bmpGrand, bmpComponent;
	private SpriteList bmpHeart1, bmpHeart2, bmpHeart3, bmpHeart4;	
	private SpriteList spriteStar1, spriteStar2, spriteStar3;	
	/**
	 * Public, so outside code can assign it directly and bypass checkChange. onDraw and update
	 * dispatch on it, and 0 draws nothing.
	 */
	public int state = 0;
	private boolean isUnlock = false;
	private int numUnlockArea = 0;
	private boolean isComponent = false;
	private String nameLevel[];
	
	/**
	 * inBmp must be set before CreateObj, which reads its scales and resources.
	 */
	public MachineUIGameplay(LoaderPictData loader) {		
		inBmp = loader;
		paint = new Paint();	
		rectSize = new RectF();
		state = 0;		
		CreateObj();
	}
	
	/**
	 * Sizes scale with scaleBase and positions with scaleX and scaleY. The three buttons start
	 * 130*scaleX apart around the centre, and setState moves them per panel.
	 */
	private void CreateObj() {				
		nameLevel = inBmp.gameView.getResources().getStringArray(R.array.names_level);
		resumeButton = new ButtonImage(inBmp, 2, (int)(110*inBmp.scaleX), (int)(110*inBmp.scaleY), inBmp.lengthSideX/2.0f - 130*inBmp.scaleX, 400*inBmp.scaleY);
		restartButton = new ButtonImage(inBmp, 3, (int)(110*inBmp.scaleX), (int)(110*inBmp.scaleY), inBmp.lengthSideX/2.0f, 400*inBmp.scaleY);
		backButton = new ButtonImage(inBmp, 4, (int)(110*inBmp.scaleX), (int)(110*inBmp.scaleY), inBmp.lengthSideX/2.0f + 130*inBmp.scaleX, 400*inBmp.scaleY);
		
		bmpPearl = new SpriteList(inBmp.pearlList, inBmp, 1, 200, true,(int)(40*inBmp.scaleBase),(int)(40*inBmp.scaleBase), 120*inBmp.scaleX,445*inBmp.scaleY,0);
		bmpGrand = new SpriteList(inBmp.grandList, inBmp, 1, 200, true,(int)(70*inBmp.scaleBase),(int)(93*inBmp.scaleBase), 325*inBmp.scaleX,180*inBmp.scaleY,0);		
		bmpComponent = new SpriteList(inBmp.ComponentList, inBmp, 1, 200, true,(int)(100*inBmp.scaleBase),(int)(100*inBmp.scaleBase), inBmp.lengthSideX/2 - inBmp.scaleBase*50,330*inBmp.scaleY,0);
		
		spriteStar1 = new SpriteList(inBmp.starList, inBmp, 1, 200, true, (int)(inBmp.scaleBase*50), (int)(inBmp.scaleBase*50), inBmp.lengthSideX/2.0f + inBmp.lengthSideX * 0.19f, 320*inBmp.scaleY,0);
		spriteStar2 = new SpriteList(inBmp.starList, inBmp, 1, 200, true, (int)(inBmp.scaleBase*50), (int)(inBmp.scaleBase*50), inBmp.lengthSideX/2.0f + inBmp.lengthSideX * 0.19f,380*inBmp.scaleY,0);
		spriteStar3 = new SpriteList(inBmp.starList, inBmp, 1, 200, true, (int)(inBmp.scaleBase*50), (int)(inBmp.scaleBase*50), inBmp.lengthSideX/2.0f + inBmp.lengthSideX * 0.19f,440*inBmp.scaleY,0);
		
		bmpHeart1 = new SpriteList(inBmp.heartList, inBmp, 1, 200, true,(int)(inBmp.scaleBase*35),(int)(inBmp.scaleBase*35), 120*inBmp.scaleX,390*inBmp.scaleY,0);
		bmpHeart2 = new SpriteList(inBmp.heartList, inBmp, 1, 200, true,(int)(inBmp.scaleBase*35),(int)(inBmp.scaleBase*35), 165*inBmp.scaleX,390*inBmp.scaleY,0);
		bmpHeart3 = new SpriteList(inBmp.heartList, inBmp, 1, 200, true,(int)(inBmp.scaleBase*35),(int)(inBmp.scaleBase*35), 210*inBmp.scaleX,390*inBmp.scaleY,0);
		bmpHeart4 = new SpriteList(inBmp.heartList, inBmp, 1, 200, true,(int)(inBmp.scaleBase*35),(int)(inBmp.scaleBase*35), 255*inBmp.scaleX,390*inBmp.scaleY,0);
	}
	
	/**
	 * Sets a target of 2/3 of the width by 1/2 of the height, centred. Example: with lengthSideX
	 * 900, rectL1 is 150 and rectR1 is 750, so the width is 600 and deltaX1 is (600-150)/2 = 225.
	 * The start rectangle then runs from 375 to 525, which is 150 wide, a quarter of the target.
	 */
	private void initRect1(){
		rectL1 = inBmp.lengthSideX/2.0f - inBmp.lengthSideX / 3.0f;
	    rectT1 = inBmp.lengthSideY/2.0f - inBmp.lengthSideY / 4.0f;
	    rectR1 = inBmp.lengthSideX/2.0f + inBmp.lengthSideX / 3.0f;
	    rectB1 = inBmp.lengthSideY/2.0f + inBmp.lengthSideY / 4.0f;
	    deltaX1 = (Math.abs(rectL1 - rectR1) - Math.abs(rectL1 - rectR1)/4)/2;
	    deltaY1 = (Math.abs(rectT1 - rectB1) - Math.abs(rectT1 - rectB1)/4)/2;    
	    rectSize.left = rectL1 + deltaX1;
	    rectSize.top = rectT1 + deltaY1;
	    rectSize.right = rectR1 - deltaX1;
	    rectSize.bottom = rectB1 - deltaY1;
	    // Turning dynMode on hides the panel contents and blocks taps until changeRect1 reports no
	    // movement.
	    dynMode = true;
	}
	/**
	 * Same as initRect1, but the target is 80% of the width by 2/7 of the height.
	 */
	private void initRect2(){
		rectL1 = inBmp.lengthSideX/2.0f - inBmp.lengthSideX*0.4f;
	    rectT1 = inBmp.lengthSideY/2.0f - inBmp.lengthSideY / 7.0f;
	    rectR1 = inBmp.lengthSideX/2.0f + inBmp.lengthSideX*0.4f;
	    rectB1 = inBmp.lengthSideY/2.0f + inBmp.lengthSideY / 7.0f;
	    deltaX1 = (Math.abs(rectL1 - rectR1) - Math.abs(rectL1 - rectR1)/4)/2;
	    deltaY1 = (Math.abs(rectT1 - rectB1) - Math.abs(rectT1 - rectB1)/4)/2;    
	    rectSize.left = rectL1 + deltaX1;
	    rectSize.top = rectT1 + deltaY1;
	    rectSize.right = rectR1 - deltaX1;
	    rectSize.bottom = rectB1 - deltaY1;
	    dynMode = true;
	}
	/**
	 * Same as initRect2, but the height is 2/5 of the screen.
	 */
	private void initRect3(){
		rectL1 = inBmp.lengthSideX/2.0f - inBmp.lengthSideX*0.4f;
	    rectT1 = inBmp.lengthSideY/2.0f - inBmp.lengthSideY / 5.0f;
	    rectR1 = inBmp.lengthSideX/2.0f + inBmp.lengthSideX*0.4f;
	    rectB1 = inBmp.lengthSideY/2.0f + inBmp.lengthSideY / 5.0f;
	    deltaX1 = (Math.abs(rectL1 - rectR1) - Math.abs(rectL1 - rectR1)/4)/2;
	    deltaY1 = (Math.abs(rectT1 - rectB1) - Math.abs(rectT1 - rectB1)/4)/2;    
	    rectSize.left = rectL1 + deltaX1;
	    rectSize.top = rectT1 + deltaY1;
	    rectSize.right = rectR1 - deltaX1;
	    rectSize.bottom = rectB1 - deltaY1;
	    dynMode = true;
	}
	
	/**
	 * Moves each edge outward by deltaX1 or deltaY1 times speedDyn times deltaTime, then clamps it
	 * to its target. An edge covers its distance in about 1/speedDyn = 100 time units. The method
	 * returns true on any call that moved an edge, including the call that reaches the target, so
	 * dynMode turns off one call later.
	 */
	private boolean changeRect1(long deltaTime){
		boolean isChange = false;
		if(rectSize.left>rectL1) {rectSize.left = rectSize.left - deltaX1*speedDyn*deltaTime; isChange=true;}
	    if(rectSize.left<rectL1)  rectSize.left = rectL1;	
	    
	    if(rectSize.top>rectT1) {rectSize.top = rectSize.top - deltaY1*speedDyn*deltaTime; isChange=true;}
	    if(rectSize.top<rectT1)  rectSize.top = rectT1;
	    
	    if(rectSize.right<rectR1) {rectSize.right = rectSize.right + deltaX1*speedDyn*deltaTime; isChange=true;}
	    if(rectSize.right>rectR1)  rectSize.right = rectR1;
	    
	    if(rectSize.bottom<rectB1) {rectSize.bottom = rectSize.bottom + deltaY1*speedDyn*deltaTime; isChange=true;}
	    if(rectSize.bottom>rectB1)  rectSize.bottom = rectB1;
	    
	    return isChange;
	}
	
	/**
	 * Once a panel other than pause is open (state above 1), requests for states 0 to 3 are
	 * refused. That is why onBack and onBlockClick leave the begin panel by assigning state = 0
	 * directly. Requests for states 4 and up are always allowed, so the win panel can still open
	 * the unlock and component panels. The current state being 99 also lets any request through.
	 */
	private boolean checkChange(int inState){
		boolean yesChanges = true;
		if(state > 1 && inState < 4) yesChanges = false;
		if(state == 99) yesChanges = true;
		return yesChanges;
	}
	
	/**
	 * Runs once when the win panel opens. It adds the pearls to scoreGameUser and updates the
	 * per-level flags under [subTypeScreen][extraScreenValue].
	 */
	private void calcStar(){
		// numArea records the last area index whose needPearl threshold is met before this level's
		// flags are written.
		int numArea = -1;
		for(int ii=0; ii<ValueUser.COUNT_AREA; ii++){
			if(inBmp.ValUser.getCountAllStar() >= ValueUser.needPearl[ii]) numArea = ii;
		}
			
		inBmp.ValUser.scoreGameUser = inBmp.ValUser.scoreGameUser + countPearl;
		// The component panel is queued only when index 9 of a group is won for the first time.
		if(inBmp.ValUser.extraScreenValue == 9) if(!inBmp.ValUser.starWinner[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) isComponent = true;
			
		// A flag that was already true before this win sets its scale to 0 at once. That star is
		// then shown full from the start, and the playDindon calls in update skip it because they
		// require a nonzero scale.
		if(inBmp.ValUser.starWinner[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) curScale1 = 0;
		inBmp.ValUser.starWinner[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue] = true;
		if(inBmp.ValUser.starLife[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) curScale2 = 0;
		// The life flag needs more than 3 lives, meaning all four hearts.
		if(countLife>3) inBmp.ValUser.starLife[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue] = true;
		if(inBmp.ValUser.starMoney[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) curScale3 = 0;
		// maxPearl is already cut to 80% in setState, so the target is 80% of the level's pearls.
		if(countPearl>=maxPearl) inBmp.ValUser.starMoney[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue] = true;
		if(inBmp.ValUser.findedMosquito[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) curScale4 = 0;
		if(isMosquito) inBmp.ValUser.findedMosquito[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue] = true;
		
		// This second pass runs after the flags are written. Any area that now meets its threshold
		// with an index above numArea sets isUnlock, and numUnlockArea keeps the last such index
		// for drawUnlock.
		for(int ii=0; ii<ValueUser.COUNT_AREA; ii++){
			if(inBmp.ValUser.getCountAllStar() >= ValueUser.needPearl[ii] && ii>numArea) {isUnlock = true; numUnlockArea = ii;}
		}
		
	}
	
	/**
	 * Stores the results passed in and resets the tick timer only when checkChange allows the
	 * change. Each panel state then picks its rectangle, moves its buttons and may play a sound.
	 * The update(1) calls refresh the buttons at their new positions before the grow animation
	 * runs.
	 */
	public void setState(int inState, int inLife, int inPearl, int inMaxPearl, boolean inMosquito){		
		if(checkChange(inState)) {
			state = inState;
			countLife = inLife; isMosquito = inMosquito;
			countPearl = inPearl;
			// Truncated to int. For example, 25 pearls gives a target of 20.
			maxPearl = (int)(inMaxPearl * 0.8f);
			timeTik = 0;
			if(state == 1) {
				//pause
				initRect2();
				resumeButton.SetX(inBmp.lengthSideX/2.0f - 130*inBmp.scaleX);
				resumeButton.SetY(400*inBmp.scaleY + resumeButton.spriteButton.FHeight/4);
				resumeButton.update(1);					
			}
			if(state == 3) {
				//winner
				initRect1();
				// calcStar must run before the panel is shown, because it sets the starting star
				// scales and isUnlock, which onBlockClick and onBack read later.
				calcStar();
				backButton.SetY(550*inBmp.scaleY);
				backButton.SetX(inBmp.lengthSideX/2.0f);
				backButton.update(1);
				// Starts the win animation at stage 1 with the shared counter cleared.
				step = 1;
				curValue = 0;
				inBmp.playFinish();
			}
			if(state == 2) {
				//game over
				initRect2();
				restartButton.SetX(inBmp.lengthSideX/2.0f - 100*inBmp.scaleX);
				restartButton.SetY(450*inBmp.scaleY);
				restartButton.update(1);
				backButton.SetX(inBmp.lengthSideX/2.0f + 100*inBmp.scaleX);
				backButton.SetY(450*inBmp.scaleY);
				backButton.update(1);
				inBmp.playGameover();
			}
			if(state == 4) {
				//new unlock
				initRect3();
				resumeButton.SetX(inBmp.lengthSideX/2.0f);
				resumeButton.SetY(450*inBmp.scaleY);
				resumeButton.update(1);
				inBmp.playDindon();
			}
			if(state == 5) {
				//new component
				initRect3();
				resumeButton.SetX(inBmp.lengthSideX/2.0f);
				resumeButton.SetY(500*inBmp.scaleY);
				resumeButton.update(1);
				inBmp.playDindon();
			}
			if(state == 6) {
				//begin
				initRect2();
				resumeButton.SetX(inBmp.lengthSideX/2.0f);
				resumeButton.SetY(450*inBmp.scaleY);
				resumeButton.update(1);
			}
		}
	}
	
	/**
	 * Does nothing while the panel is still growing. Each block runs only if selVal is still -1,
	 * so a tap that opens another panel (for example the win panel calling setState(4)) does not
	 * fall into that panel's block in the same call. The values 2, 3 and 4 are the numbers passed
	 * when the resume, restart and back buttons are built.
	 */
	public void onBlockClick(float inx, float iny) {
		int selVal = -1;		
		if(!dynMode){		
			if(selVal == -1 && state == 1){
				selVal = resumeButton.checkClick(inx, iny);
				if(selVal==-1) selVal = restartButton.checkClick(inx, iny);
				if(selVal==-1) selVal = backButton.checkClick(inx, iny);			
				if(selVal == 2) state = 0;
				if(selVal == 3) {
					// Restart clears currentScreen and asks for the gameplay screen again. Back
					// asks for the level screen.
					inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_GAMEPLAY;
				}
				if(selVal == 4){
					inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;
				}
			}			 				
			
			if(selVal == -1 && state == 2){
				//game over
				selVal = restartButton.checkClick(inx, iny);
				if(selVal==-1) selVal = backButton.checkClick(inx, iny);
				if(selVal == 3) {
					inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_GAMEPLAY;
				}
				if(selVal == 4){
					inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;					
				}
			}
			
			if(selVal == -1 && state == 3){
				// Before stage 8, any tap on the win panel skips the animation to its end. After
				// that, only the back button is checked.
				if(step == 8) selVal = backButton.checkClick(inx, iny);
				else completeEnds();
				if(selVal == 4){
					// After a win the order is: unlock panel, then component panel, then the
					// screen switch. The switch goes to SCREEN_FINAL for the level titled "7-10"
					// (indices 6 and 9) and to the level screen otherwise.
					if(isUnlock) setState(4,0, 0, 0, false); //new unlock
					else if(isComponent) setState(5,0, 0, 0, false); //new component	
					else if(inBmp.ValUser.subTypeScreen == 6 && inBmp.ValUser.extraScreenValue == 9) {
						inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_FINAL;
					} else {
						inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;
					}
				}
			}			
			
			if(selVal == -1 && state == 4){
				selVal = resumeButton.checkClick(inx, iny);				
				if(selVal == 2){
					// The unlock panel hands over to the component panel when one is queued.
					if(isComponent) setState(5,0, 0, 0, false); //new component
					else {
						inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;						
					}
				}
			}
			
			if(selVal == -1 && state == 5){
				selVal = resumeButton.checkClick(inx, iny);				
				if(selVal == 2){
					if(inBmp.ValUser.subTypeScreen == 6 && inBmp.ValUser.extraScreenValue == 9) {
						inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_FINAL;
					} else {
						inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;
					}						
				}
			}
			
			if(selVal == -1 && state == 6){
				selVal = resumeButton.checkClick(inx, iny);				
				if(selVal == 2){
					state = 0;					
				}
			}
		}
	}	
	
	/**
	 * Jumps the win animation to stage 8 in one call. Star 1 is always set to 0 because calcStar
	 * sets starWinner on every win. The other scales go to 0 only if their flag is set, so
	 * unearned stars stay hidden. The counters are set to their final values.
	 */
	private void completeEnds(){
		step = 8;
		curComp = 0.5f;
		curScale1 = 0;
		if(inBmp.ValUser.starLife[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) curScale2 = 0;
		if(inBmp.ValUser.starMoney[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) curScale3 = 0;
		if(inBmp.ValUser.findedMosquito[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) curScale4 = 0;
		curLife = countLife;
		curValue = 0; curPearl = countPearl;
	}
	
	/**
	 * While dynMode is on, this method only grows the rectangle. Afterwards it animates the
	 * buttons of the current panel, and in the win state it advances the stage machine.
	 */
	public void update(long deltaTime) {		
		if(dynMode) dynMode = changeRect1(deltaTime);
		else {
			if(state == 1) {
				resumeButton.update(deltaTime);
				restartButton.update(deltaTime);
				backButton.update(deltaTime);
			}
			
			if(state == 2) {
				restartButton.update(deltaTime);
				backButton.update(deltaTime);
			}
			if(state == 3) {				
				// The stage tests are separate ifs rather than an else chain, so several stages
				// can finish in one call. For example, with no life star, stage 4 moves to 5 and
				// stage 5 starts in the same frame.
				if(step == 1) {
					// curComp goes from 0 to 0.5 in 250 time units at speed3. drawWin shows the
					// completion text once it reaches 0.5.
					curComp += deltaTime*speed3;
					if(curComp >= 0.5f) { 		curComp = 0.5f; 
						if(curScale1 != 0) inBmp.playDindon();
						step = 2; 
					} 
				}
				
				if(step == 2) {
					curScale1 += deltaTime*speed3;
					if(curScale1 >= 0) { 	
						curScale1 = 0;
						step = 3;
					} 
				}
				
				if(step == 3) {
					// Counts one life per 200 time units. A tick plays whenever the rounded value
					// passes the heart count already shown. With countLife 0, the stage ends on
					// its first call.
					curValue += deltaTime*speed1;
					if(Math.round(curValue)>curLife)inBmp.playTik();
					curLife = Math.round(curValue);
					if(curValue >= countLife) { 	
						curLife = countLife; curValue = 0;
						if(inBmp.ValUser.starLife[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) if(curScale2 != 0) inBmp.playDindon();
						step = 4;
					} 
				}
				
				if(step == 4) {
					if(inBmp.ValUser.starLife[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]){
						curScale2 += deltaTime*speed3;
						if(curScale2 >= 0) { 	
							curScale2 = 0;
							step = 5;
						} 
					} else step = 5;
				}
				
				if(step == 5) {
					curValue += deltaTime*speed2;
					// A tick plays whenever timeTik is 0. The timer wraps to 0 once it passes
					// MAX_Tik. With deltaTime 16 it runs 0, 16, ..., 96, 112 and wraps, so a tick
					// plays every 8th call.
					if(timeTik == 0) inBmp.playTik();
					timeTik += deltaTime;
					if(timeTik > MAX_Tik) timeTik = 0;
					curPearl = Math.round(curValue);
					if(curValue >= countPearl) { 	
						curPearl = countPearl;
						curValue = 0; 
						if(inBmp.ValUser.starMoney[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) if(curScale3 != 0) inBmp.playDindon();
						step = 6;
					} 
				}
				
				if(step == 6) {
					if(inBmp.ValUser.starMoney[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]){
						curScale3 += deltaTime*speed3;
						if(curScale3 >= 0) { 	
							curScale3 = 0;
							// The buzz sound plays as stage 6 hands over to the bmpGrand stage,
							// whether or not the money star animated.
							if(isMosquito) inBmp.playBuzz();
							step = 7;
						} 
					} else {
						if(isMosquito) inBmp.playBuzz();
						step = 7;
					}
				}
				
				if(step == 7) {
					if(inBmp.ValUser.findedMosquito[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]){
						curScale4 += deltaTime*speed3;
						if(curScale4 >= 0) { 	
							curScale4 = 0;
							step = 8;
						} 
					} else step = 8;
				}				
				// The sprites pick up the scales changed above in this same call.
				backButton.update(deltaTime);					
				bmpPearl.update(deltaTime);
				
				spriteStar1.setDeltaScale(curScale1);spriteStar1.update(deltaTime);
				spriteStar2.setDeltaScale(curScale2);spriteStar2.update(deltaTime);
				spriteStar3.setDeltaScale(curScale3);spriteStar3.update(deltaTime);
				bmpGrand.setDeltaScale(curScale4);bmpGrand.setDeltaRotate(-30); bmpGrand.update(deltaTime);
				bmpHeart1.update(deltaTime);
				bmpHeart2.update(deltaTime);
				bmpHeart3.update(deltaTime);
				bmpHeart4.update(deltaTime);
			}
		}
	}	
	
	/**
	 * The translucent rectangle is drawn during the grow animation too. The text and buttons
	 * appear only after it ends. All draw methods share one Paint, so each sets the style, colour,
	 * size and alignment it relies on.
	 */
	private void drawPause(Canvas canvas){
		paint.setStyle(Style.FILL);
		paint.setAntiAlias(true);		
		paint.setColor(0xAA555555);
		canvas.drawRoundRect(rectSize, inBmp.lengthSideX/35, inBmp.lengthSideY/35, paint);
		
		if(!dynMode){
			paint.setTextSize(inBmp.sizetxt35);
			paint.setTextAlign(Align.CENTER);
			paint.setColor(Color.WHITE);
			// The title shows the indices plus one, so subTypeScreen 0 and extraScreenValue 2 read
			// as "1-3".
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.title_level) + " " + String.valueOf(inBmp.ValUser.subTypeScreen+1) + "-" + String.valueOf(inBmp.ValUser.extraScreenValue+1), inBmp.lengthSideX/2, inBmp.lengthSideY * 0.42f, paint);
			
			resumeButton.onDraw(canvas);
			restartButton.onDraw(canvas);
			backButton.onDraw(canvas);
		}
	}
	
	private void drawLoose(Canvas canvas){
		paint.setStyle(Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(0xAA772222);
		canvas.drawRoundRect(rectSize, inBmp.lengthSideX/35, inBmp.lengthSideY/35, paint);
		if(!dynMode){
			paint.setTextSize(inBmp.sizetxt40);
			paint.setTextAlign(Align.CENTER);
			paint.setColor(0xFFFFDDDD);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.title_loose), inBmp.lengthSideX/2, inBmp.lengthSideY * 0.47f, paint);
			
			paint.setTextSize(inBmp.sizetxt32);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.title_level) + " " + String.valueOf(inBmp.ValUser.subTypeScreen+1) + "-" + String.valueOf(inBmp.ValUser.extraScreenValue+1), inBmp.lengthSideX/2, inBmp.lengthSideY * 0.4f, paint);
			
			restartButton.onDraw(canvas);
			backButton.onDraw(canvas);
		}
	}
	
	/**
	 * Content appears in stages: the completion text once curComp reaches 0.5, the pearl count
	 * from stage 5, each star once its scale passes -0.5, and the back button only at stage 8,
	 * which matches onBlockClick.
	 */
	private void drawWin(Canvas canvas){
		paint.setStyle(Style.FILL);
		paint.setAntiAlias(true);		
		paint.setColor(0xAA999955);
		canvas.drawRoundRect(rectSize, inBmp.lengthSideX/35, inBmp.lengthSideY/35, paint);
		if(!dynMode){
			paint.setTextSize(inBmp.sizetxt45);
			paint.setTextAlign(Align.CENTER);
			paint.setColor(0xFFEEEEAA);
			
			paint.setTextSize(inBmp.sizetxt35);
			paint.setColor(0xFFEEEEAA);			
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.title_level)+ " " + String.valueOf(inBmp.ValUser.subTypeScreen+1) + "-" + String.valueOf(inBmp.ValUser.extraScreenValue+1), inBmp.lengthSideX/2, inBmp.lengthSideY * 0.33f, paint);
						
			paint.setColor(Color.WHITE);
			paint.setTextSize(inBmp.sizetxt30);
			paint.setTextAlign(Align.LEFT);
			if(curComp >= 0.5f) canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_complete), inBmp.lengthSideX/2.0f - inBmp.lengthSideX * 0.25f, 360*inBmp.scaleY, paint);
			
			if(step>4){
				canvas.drawText(String.valueOf(curPearl)+"/"+String.valueOf(maxPearl), inBmp.lengthSideX/2.0f - inBmp.lengthSideX * 0.15f, 475*inBmp.scaleY, paint);
				bmpPearl.onDraw(canvas);
			}
			
			if(curScale1 > -0.5) spriteStar1.onDraw(canvas);
			if(curScale2 > -0.5) spriteStar2.onDraw(canvas);
			if(curScale3 > -0.5) spriteStar3.onDraw(canvas);
			if(curScale4 > -0.5) bmpGrand.onDraw(canvas);
			
			if(curLife>0) bmpHeart1.onDraw(canvas);
			if(curLife>1) bmpHeart2.onDraw(canvas);
			if(curLife>2) bmpHeart3.onDraw(canvas);
			// One heart is drawn per counted life, up to four.
			if(curLife>3) bmpHeart4.onDraw(canvas);
			
			if(step == 8) backButton.onDraw(canvas);
		}
	}
	
	private void drawUnlock(Canvas canvas){
		paint.setStyle(Style.FILL);
		paint.setFakeBoldText(false);
		paint.setAntiAlias(true);		
		paint.setColor(0xAACFCF00);
		canvas.drawRoundRect(rectSize, inBmp.lengthSideX/35, inBmp.lengthSideY/35, paint);
		if(!dynMode){
			paint.setTextSize(inBmp.sizetxt27);
			paint.setTextAlign(Align.CENTER);
			paint.setColor(Color.WHITE);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_event_unlock), inBmp.lengthSideX/2, inBmp.lengthSideY * 0.37f, paint);
			
			paint.setColor(0xFFEEFFCC);
			paint.setFakeBoldText(true);
			paint.setTextSize(inBmp.sizetxt32);
			// numUnlockArea indexes the names_level string array, so that array needs an entry for
			// every area index up to COUNT_AREA - 1.
			canvas.drawText(nameLevel[numUnlockArea], inBmp.lengthSideX/2, inBmp.lengthSideY * 0.46f, paint);
						
			resumeButton.onDraw(canvas);
		}
	}
	
	private void drawComponent(Canvas canvas){
		paint.setStyle(Style.FILL);
		paint.setAntiAlias(true);		
		paint.setColor(0xAACFCF00);
		canvas.drawRoundRect(rectSize, inBmp.lengthSideX/35, inBmp.lengthSideY/35, paint);
		if(!dynMode){
			paint.setTextSize(inBmp.sizetxt27);
			paint.setTextAlign(Align.CENTER);
			paint.setColor(Color.WHITE);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.text_event_component), inBmp.lengthSideX/2, inBmp.lengthSideY * 0.37f, paint);
			
			paint.setColor(Color.WHITE);
			paint.setTextSize(inBmp.sizetxt32);
			bmpComponent.onDraw(canvas);
			
			resumeButton.onDraw(canvas);
		}
	}
	
	private void drawBegin(Canvas canvas){
		paint.setStyle(Style.FILL);
		paint.setAntiAlias(true);		
		paint.setColor(0xAA559966);
		canvas.drawRoundRect(rectSize, inBmp.lengthSideX/35, inBmp.lengthSideY/35, paint);
		if(!dynMode){
			paint.setTextSize(inBmp.sizetxt35);
			paint.setTextAlign(Align.CENTER);
			paint.setColor(Color.WHITE);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.title_level) + " " + String.valueOf(inBmp.ValUser.subTypeScreen+1) + "-" + String.valueOf(inBmp.ValUser.extraScreenValue+1), inBmp.lengthSideX/2, inBmp.lengthSideY * 0.41f, paint);
			
			paint.setTextSize(inBmp.sizetxt45);
			paint.setColor(0xFFDDFFEE);
			canvas.drawText(inBmp.gameView.getResources().getString(R.string.title_begin), inBmp.lengthSideX/2, inBmp.lengthSideY * 0.48f, paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(inBmp.sizetxt32);
			
			resumeButton.onDraw(canvas);
		}
	}
			
	/**
	 * Draws nothing for state 0 or any value outside 1 to 6.
	 */
	public void onDraw(Canvas canvas) {
				
		if(state == 1) drawPause(canvas);
		if(state == 2) drawLoose(canvas);
		if(state == 3) drawWin(canvas);
		if(state == 4) drawUnlock(canvas);
		if(state == 5) drawComponent(canvas);
		if(state == 6) drawBegin(canvas);
	}

	/**
	 * isNo makes sure only the first matching case acts. Without it, opening pause from state 0
	 * would then match state == 1 and close it again in the same call.
	 */
	public void onBack() {
		boolean isNo = true;		
		// Any state below 1 opens the pause panel with zero lives, zero pearls and true for
		// inMosquito.
		if(state<1) {setState(1, 0, 0, 0, true);isNo = false;}		
		// Closing pause goes through setState(0), which checkChange allows because pause is state
		// 1. No rectangle is set, since state 0 draws nothing.
		if(state == 1 && isNo) {setState(0, 0, 0, 0, true); isNo = false;}
		if(state == 3 && isNo) {
			isNo = false;
			// On the win panel, back first skips the animation. A second back then follows the
			// same order as the back button.
			if(step != 8) {
				completeEnds();
			} else {
				if(isUnlock) setState(4,0, 0, 0, false); //new unlock
				else if(isComponent) setState(5,0, 0, 0, false); //new component	
				else if(inBmp.ValUser.subTypeScreen == 6 && inBmp.ValUser.extraScreenValue == 9) {
					inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_FINAL;
				} else {
					inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;
				}
			}
		}
		if(state == 4 && isNo) {
			isNo = false;
			if(isComponent) setState(5,0, 0, 0, false); //new component
			else {
				inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;
			}			
		}
		if(state == 5 && isNo) {
			isNo = false;
			if(inBmp.ValUser.subTypeScreen == 6 && inBmp.ValUser.extraScreenValue == 9) {
				inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_FINAL;
			} else {
				inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE; inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;
			}	
		}
		// Assigned directly because checkChange would refuse setState(0) from state 6.
		if(state == 6 && isNo) {
			 state = 0; 
		}
	}
}
