/*
 * Holds the short-lived explosion sprites: addObject creates one and plays a sound, update
 * advances and expires them, onDraw paints them, and CheckCollision tells whether a box touches a
 * fire explosion. update, onDraw and CheckCollision lock on the instance, so their list changes
 * and iterations do not interleave.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LayerBoom {
    private LoaderPictData inbmp;
    private List<SpriteBoom> viewBoom = new ArrayList<SpriteBoom>();

    public LayerBoom(LoaderPictData ininbmp) {
        inbmp=ininbmp;
    }

    public void addObject(int inType, float inX, float inY, float inGlobPosX) {
        // Type 50 makes a fire explosion with the boom sound; any other type makes smoke with the
        // break sound.
        if (inType==50) {
            inbmp.playBoom();
            viewBoom.add(new SpriteBoom(inbmp.boomFireList,inbmp,(int)(150*inbmp.scaleBase),(int)(120*inbmp.scaleBase),inX,inY,inType,inGlobPosX));
        }
        else {
            inbmp.playBreak();
            viewBoom.add(new SpriteBoom(inbmp.boomSmokeList, inbmp, (int)(150*inbmp.scaleBase), (int)(120*inbmp.scaleBase), inX, inY, inType, inGlobPosX));
        }
    }

    private void updateCoord(long deltaTime, float inGlobPosX) {
        Iterator <SpriteBoom> z = viewBoom.iterator();
        while(z.hasNext()) {
            final SpriteBoom SPL = z.next();
            SPL.setDeltaX(inGlobPosX);
            // A sprite is removed once timeLive drops below 0; at exactly 0 it is still updated.
            if(SPL.timeLive<0) {
                z.remove();
            }
            else {
                SPL.update(deltaTime);
            }
        }
    }

    public boolean CheckCollision(float x1, float x2, float y1, float y2, float inGlobPosX) {// Проверка на столкновение
        boolean noCollision = true;
        synchronized (this) {
            Iterator <SpriteBoom> z = viewBoom.iterator();
            while(z.hasNext() && noCollision) {
                final SpriteBoom SPL = z.next();
                // Only fire explosions count, and smoke is skipped. The test is an interval
                // overlap on each axis, with the explosion's x shifted by the scene offset, and
                // the loop stops at the first hit.
                if(SPL.typeBoom==50) {
                    if ((SPL.FCoordX + inGlobPosX <= x1 && x1 <= SPL.FCoordX + SPL.FWidth + inGlobPosX) || (x1 <= SPL.FCoordX + inGlobPosX && SPL.FCoordX + inGlobPosX <= x2))
                        if ((SPL.FCoordY <= y1 && y1 <= SPL.FCoordY + SPL.FHeight) || (y1 <= SPL.FCoordY && SPL.FCoordY <= y2)) {
                            noCollision = false;
                        }
                }
            }
            return !noCollision;
        }
    }


    public void update(long deltaTime, float inGlobPosX) {
        synchronized (this) {
            updateCoord(deltaTime, inGlobPosX);
        }
    }

    public void onDraw(Canvas canvas) {
        synchronized (this) {
            Iterator <SpriteBoom> z1 = viewBoom.iterator();
            while (z1.hasNext()) {
                final SpriteBoom SPL = z1.next();
                SPL.onDraw(canvas);
            }
        }
    }
}
