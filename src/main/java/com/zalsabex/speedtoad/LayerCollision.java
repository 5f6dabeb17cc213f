/*
 * Scrolls level objects down the screen and tests them against the toad and shots. update first
 * moves the sprites, removing those that leave the screen or explode at the bottom, then loads
 * levelObj entries whose row has come within two rows of view. Type 200 entries go to the bird
 * layer. Every other entry becomes a sprite whose outVal holds its levelObj index, and each later
 * test uses that index to look up the type. Explosions live in a LayerBoom owned here, and every
 * public method except CheckOtherCollision locks on the instance.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LayerCollision {
    private LoaderPictData inBmp;
    private List<SpriteList> viewBarrier = new ArrayList<SpriteList>();
    public LayerMachine viewBird;
    private LayerBoom viewBoom;
    private PlacedObject[] levelObj;
    /**
     * The screen height is split into this many rows, each sizeYblock high.
     */
    static final int COUNT_BLOCK_IN_ROW=5;
    public int sizeXborder,sizeXblock;
    public float sizeYblock;
    public int maxPearl=0;
    public float globalY;
    public boolean isFinish;
    /**
     * NumArrayLoad is the next levelObj index to load; Number is the current row, and NumOrderLoad
     * the row loading last reached.
     */
    private int NumArrayLoad, NumOrderLoad, Number;
    public float speedY;

    public LayerCollision(PlacedListObject inObjects,LoaderPictData ininBmp, float inspeedY) {
        levelObj=inObjects.levelObj;
        inBmp=ininBmp;
        globalY=0.0f;
        isFinish=false;
        NumArrayLoad =0;
        NumOrderLoad =0;
        speedY=inspeedY;

        // For a 720 by 1280 screen: rows 256 high, lanes round(1280/5.33) = 240 wide and a border
        // of (720 - 720)/2 = 0, so the three lanes sit centred between equal borders.
        sizeYblock=inBmp.lengthSideY/COUNT_BLOCK_IN_ROW;
        sizeXblock=Math.round(inBmp.lengthSideY/5.33f);
        sizeXborder=(inBmp.lengthSideX-sizeXblock*3)/2;

        viewBoom=new LayerBoom(ininBmp);
        viewBird=new LayerMachine(ininBmp);
    }

    private void loadObject() {
        // Number is the count of rows scrolled so far plus one. With globalY 600 and rows of 256
        // it is 3, so entries with numOrder up to 5 are loaded.
        Number=(int)(globalY/sizeYblock)+1;
        if(NumOrderLoad <=Number+2) {
            int i= NumArrayLoad;
            boolean noExit=true;
            // Relies on levelObj being ordered by numOrder, because the scan stops at the first
            // entry still too far ahead.
            while(i<levelObj.length && noExit) {
                if(levelObj[i].numOrder<=Number+2) {
                    // This start height places the object relative to the scroll: numOrder 5 at
                    // globalY 600 with rows of 256 starts at -680, above the top edge.
                    float deltaY=globalY-levelObj[i].numOrder*sizeYblock;
                    // Types below 3 add their own value to the pearl total, so type 2 counts as
                    // two.
                    if(levelObj[i].typeObject<3)
                        maxPearl+=levelObj[i].typeObject;
                    // A type 10 entry is skipped when findedMosquito is set for the current screen
                    // indices, but it still counts as loaded.
                    if(levelObj[i].typeObject!=10 || !inBmp.ValUser.findedMosquito[inBmp.ValUser.subTypeScreen][inBmp.ValUser.extraScreenValue]) {
                        if (levelObj[i].typeObject == 200) {
                            viewBird.addObject(levelObj[i].row, i, sizeXborder + levelObj[i].row * sizeXblock, deltaY);
                        } else
                            viewBarrier.add(new SpriteList(levelObj[i].getBmp(inBmp), inBmp, 2, 300, true, levelObj[i].getWidth(inBmp), levelObj[i].getHeight(inBmp), sizeXborder + levelObj[i].row * sizeXblock, deltaY, i));
                    }
                    NumArrayLoad =i+1;
                    NumOrderLoad =levelObj[i].numOrder;
                }
                else
                    noExit=false;
                i++;
            }
            NumOrderLoad =Number;
        }
    }

    private void updateCoord(long deltaTime, float inGlobPosX) {//установка всех объектов по своим местам
        globalY+=deltaTime*speedY;
        Iterator <SpriteList> z = viewBarrier.iterator();
        // Finish needs every entry loaded and no sprites left; objects held by the bird layer are
        // not counted.
        if(!z.hasNext() && NumArrayLoad ==levelObj.length)
            isFinish=true;
        while(z.hasNext()) {
            final SpriteList SPL = z.next();
            SPL.FCoordY +=speedY*deltaTime;
            SPL.setDeltaX(inGlobPosX);
            int NumLoc=(int)(SPL.outVal);//проверка на столкновение на границе экрана доходящей до земли
            // Types 50 to 59 and 150 explode with fire when their bottom edge reaches the bottom
            // of the rows. Other objects are dropped once their top passes the screen height.
            if((levelObj[NumLoc].typeObject>49 && levelObj[NumLoc].typeObject<60) || levelObj[NumLoc].typeObject==150) {
                if (sizeYblock*COUNT_BLOCK_IN_ROW <= SPL.FCoordY + SPL.FHeight) {
                    viewBoom.addObject(50, SPL.FCoordX, SPL.FCoordY,inGlobPosX);
                    z.remove();
                }
                else
                    SPL.update(deltaTime);
            }
            else
            if (SPL.FCoordY>inBmp.lengthSideY) {//удаление старых объектов
                z.remove();
            }
            else
                SPL.update(deltaTime);
        }
        viewBird.update(deltaTime, inGlobPosX);
        viewBoom.update(deltaTime, inGlobPosX);
    }

    public int CheckCollision(float x1, float x2, float y1, float y2, float inGlobPosX){// Проверка на столкновение
        synchronized (this) {
            boolean noCollision = true;
            // The bird layer is checked first. On a bird hit its result is returned and the
            // sprites are not tested, and with no hit anywhere the bird check's own result is
            // returned.
            int NumObj= viewBird.CheckCollision(x1, x2, y1, y2, inGlobPosX);
            if(NumObj>-1)noCollision = false;
            Iterator <SpriteList> z = viewBarrier.iterator();
            while (z.hasNext() && noCollision) {
                final SpriteList SPL = z.next();
                // Horizontal overlap uses only the middle 80% of the sprite width, shifted by the
                // scene offset, so grazing an edge does not count.
                if((SPL.FCoordX + SPL.FWidth * 0.1f + inGlobPosX <= x1 && x1 <= SPL.FCoordX + SPL.FWidth * 0.9f + inGlobPosX) || (x1 <= SPL.FCoordX + SPL.FWidth * 0.1f + inGlobPosX && SPL.FCoordX + SPL.FWidth * 0.1f + inGlobPosX <= x2))
                    if ((SPL.FCoordY <= y1 && y1 <= SPL.FCoordY + SPL.FHeight) || (y1 <= SPL.FCoordY && SPL.FCoordY <= y2)) {
                        noCollision = false;
                        NumObj=(int)(SPL.outVal);
                        if(levelObj[NumObj].typeObject==1 || levelObj[NumObj].typeObject==2 || levelObj[NumObj].typeObject==10) {//удаление мелких объектов при столкновении
                            z.remove();
                        }
                    }
            }
            return NumObj;
        }
    }

    public int CheckOtherCollision(float x1, float x2, float y1, float y2, float inGlobPosX){// Проверка на столкновение
        // Returns 50, the fire explosion type, when the box touches a fire explosion, otherwise
        // -1.
        int NumObj=-1;
        if(viewBoom.CheckCollision(x1, x2, y1, y2, inGlobPosX))
            NumObj=50;
        return NumObj;
    }

    public boolean CheckCollisionShot(float x1, float y1, float y2, float inGlobPosX){// Проверка на столкновение выстрела
        boolean noCollision = true;
        synchronized (this) {
            if(viewBird.CheckCollisionShot(viewBoom,x1, y1, y2, inGlobPosX))
                noCollision = false;
            Iterator <SpriteList> z = viewBarrier.iterator();
            while (z.hasNext() && noCollision) {
                final SpriteList SPL = z.next();
                int NumObj=(int)(SPL.outVal);
                // Only types 20 to 99 and 211 to 899, excluding 30, can be hit, and the shot is
                // tested as a vertical segment at x1 from y1 to y2. A hit on any of these types
                // stops the loop and returns true, even when nothing is removed.
                if(((levelObj[NumObj].typeObject>19 && levelObj[NumObj].typeObject<100) || (levelObj[NumObj].typeObject>210 && levelObj[NumObj].typeObject<900)) && levelObj[NumObj].typeObject!=30) {
                    if ( SPL.FCoordX <= x1 && x1 <= SPL.FCoordX + SPL.FWidth)
                        if ((SPL.FCoordY <= y1 && y1 <= SPL.FCoordY + SPL.FHeight) || (y1 <= SPL.FCoordY && SPL.FCoordY <= y2)) {
                            noCollision = false;
                            if(levelObj[NumObj].typeObject>49 && levelObj[NumObj].typeObject<60){//добавление взрыва при попадании в взрывоопасный объект
                                viewBoom.addObject(50, SPL.FCoordX, SPL.FCoordY,inGlobPosX);
                                z.remove();
                            }
                            if(levelObj[NumObj].typeObject>59 && levelObj[NumObj].typeObject<70) {//удаление обычных объектов при попадании в него
                                viewBoom.addObject(10, SPL.FCoordX, SPL.FCoordY,inGlobPosX);
                                z.remove();
                            }
                            // Type 300 breaks only when x1 falls in the middle of its width, from
                            // one third to 0.66. It then spawns three smoke explosions across its
                            // width and is removed.
                            if (levelObj[NumObj].typeObject == 300) {
                                if(SPL.FCoordX + SPL.FWidth/3 <= x1 && x1 <= SPL.FCoordX + SPL.FWidth*0.66f)
                                    if ((SPL.FCoordY <= y1 && y1 <= SPL.FCoordY + SPL.FHeight) || (y1 <= SPL.FCoordY && SPL.FCoordY <= y2)) {
                                        viewBoom.addObject(10, SPL.FCoordX, SPL.FCoordY, inGlobPosX);//добавление взрыва при попадании в центральную часть объекта
                                        viewBoom.addObject(10, SPL.FCoordX+SPL.FWidth*0.33f, SPL.FCoordY, inGlobPosX);
                                        viewBoom.addObject(10, SPL.FCoordX+SPL.FWidth*0.66f, SPL.FCoordY, inGlobPosX);
                                        z.remove();
                                    }
                            }
                        }
                }
            }
            return !noCollision;
        }
    }

    public void update(long deltaTime, float inGlobPosX) {
        synchronized (this) {
            updateCoord(deltaTime, inGlobPosX);
            // Loading runs after moving, so new sprites keep their computed start height until the
            // next tick.
            loadObject();
        }
    }

    public void onDraw(Canvas canvas) {
        synchronized (this) {
            Iterator <SpriteList> z1 = viewBarrier.iterator();
            while (z1.hasNext()) {
                final SpriteList SPL = z1.next();
                // Type 150 is drawn by onDrawUnder, below the water, and is skipped here.
                if (levelObj[(int) SPL.outVal].typeObject != 150)
                    SPL.onDraw(canvas);
            }
            // Birds and explosions are drawn over the sprites.
            viewBird.onDraw(canvas);
            viewBoom.onDraw(canvas);
        }
    }

    public void onDrawUnder(Canvas canvas) {
        synchronized (this) {
            Iterator <SpriteList> z1 = viewBarrier.iterator();
            while (z1.hasNext()) {
                final SpriteList SPL = z1.next();
                if(levelObj[(int)SPL.outVal].typeObject==150)
                    SPL.onDraw(canvas);
            }
        }
    }
}
