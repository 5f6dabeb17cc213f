/*
 * Runs one level: it builds the scrolling layers, toad, splash sprite and HUD from the loader's
 * data, turns taps into lane changes, advances everything each tick and draws the layers back to
 * front. The player is in one of three lanes numbered 0 to 2. CurPlaceX holds the lane a move
 * started from and TargetPlaceX the lane it is heading for. A lane change sets speedX, and update
 * moves GlobPosX until it reaches the target lane's offset; every layer receives that offset as
 * its horizontal shift. Gameplay runs only while UIMenu.state is 0; in other menu states the scene
 * is frozen while the menu and pearl icon keep animating.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class GameLevel1 {
    /**
     * Shared loader holding bitmaps, sounds, screen size, scale factors and user settings; its
     * game screen data is released by recycle.
     */
    private LoaderPictData inBmp;

    private LayerLower LayerBottom;
    private LayerWater LayerOcean;
    private LayerWeather LayerSky;
    private LayerCollision LayerUnits;

    /**
     * Horizontal scene offset: 0 for lane 1, +sizeXblock for lane 0 and -sizeXblock for lane 2,
     * clamped there by update.
     */
    private float GlobPosX = 0.0f;
    private int CurPlaceX = 0;
    private int TargetPlaceX = 0;
    private float speedX = 0.0f;
    /**
     * Cooldown for the forced shifts in toRight and toLeft, counted down by deltaTime in update; a
     * new forced shift waits until it is 0 or less.
     */
    private long  noShift;
    private MachineToad toad;
    private MachineUIGameplay UIMenu;

    private SpriteList bmpHeart1;
    private SpriteList bmpPearl;
    private SpriteList pluh;
    private ButtonImage buttonPause;

    private PlacedListObject collisionObj;
    Paint paint;

    /**
     * While true, input and update do nothing; it is cleared only after the constructor has built
     * the scene.
     */
    private boolean isLoading = true;

    public GameLevel1(LoaderPictData ininBmp,int number) {
        inBmp=ininBmp;
        // Screen assets for the level number must be loaded before createScene reads them.
        inBmp.loadGameScreen(0.0f,number);
        createScene();
        isLoading = false;
    }

    public void recycle() {
        inBmp.clearGameScreen();
    }

    public void createScene() {
        paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        collisionObj= new PlacedListObject();
        // The XML is chosen by the user's current screen indices, each shifted by one.
        collisionObj.loadFromXML(inBmp,inBmp.ValUser.subTypeScreen+1,inBmp.ValUser.extraScreenValue+1);

        // Each layer scrolls at speedObj divided by its own constant, so the deeper layers move
        // slower: with speedObj 220 and scaleBase 1 the bottom moves at 1.0, the water at about
        // 1.47 and the obstacle layer at 2.2 per time unit.
        LayerBottom=new LayerLower(inBmp, (collisionObj.speedObj /220.0f)*inBmp.scaleBase);
        LayerOcean=new LayerWater(inBmp, (collisionObj.speedObj /150.0f)*inBmp.scaleBase);
        LayerSky=new LayerWeather(inBmp,collisionObj.weatherLevel);
        LayerUnits=new LayerCollision(collisionObj,inBmp, (collisionObj.speedObj /100.0f)*inBmp.scaleBase);
        GlobPosX=0.0f;
        // Start in the middle lane with no pending move.
        CurPlaceX=1;
        TargetPlaceX =1;
        toad=new MachineToad(inBmp);
        pluh = new SpriteList(inBmp.pluhList, inBmp, 4, 100, false, (int)(120*inBmp.scaleBase), (int)(120*inBmp.scaleBase),330*inBmp.scaleBase,665*inBmp.scaleBase,0);
        // The splash stays hidden until a lane tap calls restart.
        pluh.stop();
        bmpPearl = new SpriteList(inBmp.pearlList, inBmp, 1, 200, true, (int)(40*inBmp.scaleBase), (int)(40*inBmp.scaleBase),5*inBmp.scaleX,10*inBmp.scaleY,0);
        bmpHeart1 = new SpriteList(inBmp.heartList, inBmp, 1, 200, true, (int)(40*inBmp.scaleBase), (int)(40*inBmp.scaleBase),385*inBmp.scaleX,10*inBmp.scaleY,0);
        UIMenu = new MachineUIGameplay(inBmp);
        // Menu state 6 is not 0, so the gameplay branch of update stays idle until the menu leaves
        // this state.
        UIMenu.setState(6,0,0,0,true);
        buttonPause=new ButtonImage(inBmp,1, (int)(130*inBmp.scaleBase), (int)(130*inBmp.scaleBase),inBmp.lengthSideX/2,10*inBmp.scaleY);
    }


    private void drawInfo(Canvas canvas) {
        paint.setTextSize(inBmp.sizetxt40);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.WHITE);
        bmpPearl.onDraw(canvas);
        canvas.drawText(Integer.toString(toad.countMoney), 50 * inBmp.scaleX, 45 * inBmp.scaleY, paint);
        // Lives are drawn red and larger while bigHeart is positive, otherwise pale pink at the
        // normal size.
        if(toad.bigHeart>0) {
            paint.setColor(Color.RED);
            paint.setTextSize(inBmp.sizetxt45);
            canvas.drawText(Integer.toString(toad.countLive), 435 * inBmp.scaleX, 45 * inBmp.scaleY, paint);
        }
        else
        {
            paint.setColor(0xFFFFCCCC);
            paint.setTextSize(inBmp.sizetxt40);
            canvas.drawText(Integer.toString(toad.countLive), 435 * inBmp.scaleX, 45 * inBmp.scaleY, paint);
        }
        bmpHeart1.onDraw(canvas);
        buttonPause.onDraw(canvas);

        UIMenu.onDraw(canvas);
    }

    private void drawScene(Canvas canvas) { // Вывод на экран всех картинок
        // The bottom layer is drawn only at water quality 1. Later calls paint over earlier ones,
        // so the order sets the stacking: type 150 objects, water, splash, other objects, toad,
        // sky, HUD.
        if(inBmp.ValUser.qualityWater==1) {
            LayerBottom.onDraw(canvas);
        }
        LayerUnits.onDrawUnder(canvas);
        LayerOcean.onDraw(canvas);
        if(UIMenu.state==0) {
            pluh.onDraw(canvas);
        }
        LayerUnits.onDraw(canvas);
        toad.onDraw(canvas);
        LayerSky.onDraw(canvas);
        drawInfo(canvas);
    }

    /**
     * Right-third tap: plays a splash at 62.5% of the screen width and, if the target lane is
     * above 0 and toad.state is below 6, starts a move toward a lower lane index with positive
     * speed. The splash plays even when no move starts.
     */
    private void rightPluh() {
        inBmp.playSplash();
        pluh.FCoordX=inBmp.lengthSideX*0.625f;
        pluh.FCoordY=665*inBmp.scaleY;
        if(TargetPlaceX>0 && toad.state<6) {
            speedX = 0.35f*inBmp.scaleBase;
            // CurPlaceX takes the old target before it changes, so update knows which side the
            // move comes from. Example: with Cur 2 and Target 1 mid-move, a right tap makes Cur 1
            // and Target 0, and update stops at +sizeXblock instead of at 0.
            if(CurPlaceX!=TargetPlaceX)
                CurPlaceX=TargetPlaceX;
            TargetPlaceX--;
            toad.setState(2,GlobPosX);
        }
        pluh.updateCoord();
        pluh.restart();
    }
    /**
     * Left-third counterpart of rightPluh: splash at 12.5% of the width, and a move toward a
     * higher lane index with negative speed while the target is below 2.
     */
    private void leftPluh() {
        inBmp.playSplash();
        pluh.FCoordX=inBmp.lengthSideX*0.125f;
        pluh.FCoordY=665*inBmp.scaleY;
        if(TargetPlaceX<2 && toad.state<6) {
            speedX = -0.35f*inBmp.scaleBase;
            if(CurPlaceX!=TargetPlaceX)
                CurPlaceX=TargetPlaceX;
            TargetPlaceX++;
            toad.setState(3,GlobPosX);
        }
        pluh.updateCoord();
        pluh.restart();
    }
    /**
     * Forced shift for an obstacle of type 121: the same move as leftPluh, but with no sound or
     * splash. It is blocked while the 400-unit cooldown runs, so hits on the following ticks
     * cannot push the toad further until the cooldown expires.
     */
    private void toRight(){
        if(TargetPlaceX<2 && toad.state<6 && noShift<=0) {
            speedX = -0.35f*inBmp.scaleBase;
            if (CurPlaceX != TargetPlaceX)
                CurPlaceX = TargetPlaceX;
            TargetPlaceX++;
            toad.setState(3,GlobPosX);
            noShift =400;
        }
    }
    /**
     * Forced shift for type 120, moving toward a lower lane index like rightPluh, with the same
     * cooldown.
     */
    private void toLeft(){
        if(TargetPlaceX>0 && toad.state<6 && noShift<=0) {
            speedX = 0.35f*inBmp.scaleBase;
            if(CurPlaceX!=TargetPlaceX)
                CurPlaceX=TargetPlaceX;
            TargetPlaceX--;
            toad.setState(2,GlobPosX);
            noShift =400;
        }
    }

    public void onBlockClick(float inx, float iny) {
        if(!isLoading) {
            UIMenu.onBlockClick(inx, iny);
        }
    }

    /**
     * Only touch-down events during play are used, read at the pointer that changed, so a second
     * finger also counts. Taps in the bottom 35% of the screen are sorted by third into right,
     * left and middle, and the middle third calls toad.setState(5). The pause button is checked
     * separately.
     */
    public void onMoveClick(MotionEvent event) {
        if(!isLoading) {
        if (UIMenu.state == 0) {
            int i = event.getActionIndex();
            if ((event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) || (event.getActionMasked() == MotionEvent.ACTION_DOWN)) {
                float inx = event.getX(i);
                float iny = event.getY(i);
                if(Math.abs(inx)>inBmp.lengthSideX*2/3 && Math.abs(iny)>inBmp.lengthSideY*0.65f)
                    rightPluh();
                if(Math.abs(inx)<inBmp.lengthSideX/3 && Math.abs(iny)>inBmp.lengthSideY*0.65f)
                    leftPluh();
                // lengthSideX is an int, so the thirds use integer division, and a tap exactly on
                // a third boundary matches none of the zones.
                if(Math.abs(inx)>inBmp.lengthSideX/3 && Math.abs(inx)<inBmp.lengthSideX*2/3 && Math.abs(iny)>inBmp.lengthSideY*0.65f)
                    toad.setState(5,GlobPosX);
                if (buttonPause.checkClick(inx,iny)==1) {
                    UIMenu.setState(1, 0, 0, 0,true);
                }
            }
        }
        }
    }

    public void update(long deltaTime) {
        if(!isLoading) {
            if (UIMenu.state == 0) {
            if(noShift>0)
                noShift-=deltaTime;
            GlobPosX+=speedX*deltaTime;
            // The splash moves with the scene, so it stays over the water where it started.
            pluh.FCoordX+=speedX*deltaTime;
            // Each check stops a move once GlobPosX passes the target lane's offset, clamps it
            // there and marks the lane reached. Returning to lane 1 needs the start lane to tell
            // the direction: from lane 2 GlobPosX rises through 0, and from lane 0 it falls
            // through 0. Example: lengthSideY 1280 gives sizeXblock 240, so a move from lane 1 to
            // 0 at 0.35 per time unit takes about 686 time units.
            if(TargetPlaceX==0 && GlobPosX>LayerUnits.sizeXblock) {
                speedX=0.0f;
                GlobPosX=LayerUnits.sizeXblock;
                CurPlaceX=TargetPlaceX;
                toad.setState(1,GlobPosX);
            }
            else
            if((CurPlaceX==2 && TargetPlaceX==1 && GlobPosX>0) || (CurPlaceX==0 && TargetPlaceX==1 && GlobPosX<0)) {
                speedX=0.0f;
                GlobPosX=0.0f;
                CurPlaceX=TargetPlaceX;
                toad.setState(1,GlobPosX);
            }
            else
            if(TargetPlaceX==2 && GlobPosX<-LayerUnits.sizeXblock) {
                speedX=0.0f;
                GlobPosX=-LayerUnits.sizeXblock;
                CurPlaceX=TargetPlaceX;
                toad.setState(1,GlobPosX);
            }
            LayerBottom.update(deltaTime, GlobPosX);
            LayerOcean.update(deltaTime, GlobPosX);
            pluh.update(deltaTime);
            LayerUnits.update(deltaTime, GlobPosX);
            toad.update(deltaTime,GlobPosX);
            LayerSky.update(deltaTime, GlobPosX);

            if (toad.state != 6) {
                // The toad's box is narrowed vertically to the band from 25% to 60% of its height.
                // A hit returns a levelObj index; types 120 and 121 also force a lane shift before
                // the toad reacts to the type.
                int Numloc = LayerUnits.CheckCollision(toad.getX(), toad.getX() + toad.getWidth(), toad.getY() + toad.getHeight() * 0.25f, toad.getY() + toad.getHeight() * 0.6f, GlobPosX);
                if (Numloc > -1) {
                    if (collisionObj.levelObj[Numloc].typeObject == 120)
                        toLeft();
                    if (collisionObj.levelObj[Numloc].typeObject == 121)
                        toRight();
                    toad.setDo(collisionObj.levelObj[Numloc].typeObject);
                } else {
                    // Explosions are checked only when no object was hit; CheckOtherCollision
                    // gives 50 or -1.
                    Numloc = LayerUnits.CheckOtherCollision(toad.getX(), toad.getX() + toad.getWidth(), toad.getY() + toad.getHeight() * 0.25f, toad.getY() + toad.getHeight() * 0.6f, GlobPosX);
                    if (Numloc > -1)
                        toad.setDo(Numloc);
                }
            }
            toad.checkCollision(LayerUnits,GlobPosX);

            // The bird layer requests a splash by setting isPluh to 0 or 2. Resetting it to -1
            // makes each request run once, and the request is skipped when the toad is already in
            // the edge lane it would move toward.
            if(LayerUnits.viewBird.isPluh == 0) {
                if(CurPlaceX!=2)
                    leftPluh();
                LayerUnits.viewBird.isPluh = -1;
            }
            if(LayerUnits.viewBird.isPluh == 2) {
                if(CurPlaceX!=0)
                    rightPluh();
                LayerUnits.viewBird.isPluh = -1;
            }
            }
            // These run in every menu state, so the pearl icon and the menu keep animating while
            // play is frozen.
            bmpPearl.update(deltaTime);
            UIMenu.update(deltaTime);
            // Toad state 10 opens menu state 2. A finished level with toad.state below 9 opens
            // state 3 with the lives, pearls, maximum pearls and mosquito flag. Both require menu
            // state 0, so each opens once.
            if(toad.state==10 && UIMenu.state==0)
                UIMenu.setState(2, 0, 0, 0,true);
            if(LayerUnits.isFinish && UIMenu.state==0 && toad.state<9)
                UIMenu.setState(3, toad.countLive, toad.countMoney, LayerUnits.maxPearl,toad.getMosquito);
        }
    }

    public void onDraw(Canvas canvas) {
        drawScene(canvas);
    }

    public void onPause() {
        inBmp.pauseMusicBackGround();
        // Pausing also switches the menu to state 1, the same state the pause button sets.
        UIMenu.setState(1, 0, 0, 0,true);
    }

    public void onResume() {
        inBmp.resumeMusicBackGround();
    }


    /**
     * The menu handles the back key, and this method always returns 0.
     */
    public int onBack() {
        UIMenu.onBack();
        return 0;
    }
}
