/*
 * The contract every game screen fills. ActionGameScreen builds one per screen id, calls loadData
 * from the draw pass while none is current, then update and onDraw each frame, and recycle before
 * a different screen replaces it.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class BaseScreen {
	LoaderPictData inBmp;
	public abstract void recycle();
	
	public abstract void onPause();
	public abstract void onResume();

	public abstract void loadData();	
	

	public abstract void update(long deltaTime);


	public abstract void onDraw( Canvas c );
	
	
	public abstract void onBlockClick(float inX, float inY);
	public abstract void onMoveClick(MotionEvent event);

	public abstract int onBack();

}
