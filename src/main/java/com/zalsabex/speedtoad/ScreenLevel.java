/*
 * Level selection screen for one area. loadData reads the area from subTypeScreen, loads the
 * level-screen resources and builds a back button, two sprites and ten level buttons. Each update
 * advances these objects, and onDraw fills the canvas with the area's gradient, then draws the
 * buttons, the sprites, the area title and the counters. A tap on a level sets nextScreen and
 * passes the area and level on through subTypeScreen and extraScreenValue. loadData must run
 * before update, onDraw or onBlockClick, because they use the objects it creates.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class ScreenLevel extends BaseScreen {
	/**
	 * The list order matches creation order, and onBlockClick tests the buttons in that order.
	 */
	private List<ButtonLevel>				bmpLevel = new ArrayList<ButtonLevel>();
	private ButtonAction      				bmpButton;
	private SpriteList 						bmpStar;
	private SpriteList 						bmpGrand;
	String[] 								nameLevel;
	Paint 									paintText;
	Paint 									paintBackground;

	/**
	 * There is one gradient for each area 0 to 6 plus a fallback; all share centre and radius and
	 * differ only in the outer colour.
	 */
	Shader 	shaderDefault;
	Shader 	shaderArea0;
	Shader 	shaderArea1;
	Shader 	shaderArea2;
	Shader 	shaderArea3;
	Shader 	shaderArea4;
	Shader 	shaderArea5;
	Shader 	shaderArea6;
	
	/**
	 * Stays -1 until loadData copies the area; any value outside 0 to 6 picks the default shader
	 * and the default title colour.
	 */
	private int numArea=-1;
	
	public ScreenLevel(LoaderPictData ininBmp) {
		inBmp = ininBmp;
		inBmp.ValUser.nextScreen = ValueUser.SCREEN_NONE;
		inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
	}

	@Override
	public void loadData() {
		
		// recycle undoes this load through clearLevelScreen.
		inBmp.loadLevelScreen(inBmp.ValUser.volumeMusic);
		
		numArea=inBmp.ValUser.subTypeScreen;
		
		paintText = new Paint();
		paintText.setStyle(Paint.Style.FILL);
		paintText.setAntiAlias(true);
		
		paintBackground = new Paint();
		paintBackground.setStyle(Paint.Style.FILL);
		paintBackground.setAntiAlias(true);
		
		CreateObj();
		
		inBmp.ValUser.lastScreen= ValueUser.SCREEN_LEVEL;
		
		inBmp.ValUser.currentScreen= ValueUser.SCREEN_LEVEL;

	}

	private void CreateObj() {
		// The radius is 0.6 of the screen height around the centre, and CLAMP keeps the outer
		// colour beyond it, so the corners get the solid area colour.
		shaderDefault = new RadialGradient(inBmp.lengthSideX/2, inBmp.lengthSideY/2, inBmp.lengthSideY*0.6f, 0xFFFFFFFF, 0xFF555555, Shader.TileMode.CLAMP);
		shaderArea0=new RadialGradient(inBmp.lengthSideX/2, inBmp.lengthSideY/2, inBmp.lengthSideY*0.6f, 0xFFFFFFFF, 0xFF538089, Shader.TileMode.CLAMP);
		shaderArea1=new RadialGradient(inBmp.lengthSideX/2, inBmp.lengthSideY/2, inBmp.lengthSideY*0.6f, 0xFFFFFFFF, 0xFF608F74, Shader.TileMode.CLAMP);
		shaderArea2=new RadialGradient(inBmp.lengthSideX/2, inBmp.lengthSideY/2, inBmp.lengthSideY*0.6f, 0xFFFFFFFF, 0xFF99985A, Shader.TileMode.CLAMP);
		shaderArea3=new RadialGradient(inBmp.lengthSideX/2, inBmp.lengthSideY/2, inBmp.lengthSideY*0.6f, 0xFFFFFFFF, 0xFF508344, Shader.TileMode.CLAMP);
		shaderArea4=new RadialGradient(inBmp.lengthSideX/2, inBmp.lengthSideY/2, inBmp.lengthSideY*0.6f, 0xFFFFFFFF, 0xFF3BB1AF, Shader.TileMode.CLAMP);
		shaderArea5=new RadialGradient(inBmp.lengthSideX/2, inBmp.lengthSideY/2, inBmp.lengthSideY*0.6f, 0xFFFFFFFF, 0xFFA38464, Shader.TileMode.CLAMP);
		shaderArea6=new RadialGradient(inBmp.lengthSideX/2, inBmp.lengthSideY/2, inBmp.lengthSideY*0.6f, 0xFFFFFFFF, 0xFF459BCC, Shader.TileMode.CLAMP);

		bmpStar  = new SpriteList(inBmp.starList,
				inBmp, 1,
				200, true, (int) (50.0f * inBmp.scaleBase),
				(int) (50.0f * inBmp.scaleBase), 5.0f * inBmp.scaleX, 5.0f * inBmp.scaleY, 0);
		
		bmpGrand  = new SpriteList(inBmp.grandList,
				inBmp, 1,
				200, true, (int) (45.0f * inBmp.scaleBase),
				(int) (60.0f * inBmp.scaleBase), 330.0f * inBmp.scaleX, 5.0f * inBmp.scaleY, 0);
		
		nameLevel = inBmp.gameView.getResources().getStringArray(
				R.array.names_level);
		
		
		bmpButton = new ButtonAction(inBmp,
				1,
				inBmp.gameView.getResources().getString(
						R.string.button_back),
				inBmp.sizetxt40, (int) (240 * inBmp.scaleX),
				(int) (110 * inBmp.scaleY), 0.5f * inBmp.lengthSideX, 720.0f * inBmp.scaleY);
		
		// Buttons go three per row: x is 120, 240, 360 and y is 180, 295, 410 (all scaled) for
		// levels 1 to 9. Level 10 sits alone at y 525 in the middle column, begX+deltaX.
		float begX=120.0f * inBmp.scaleX;
		float deltaX=120.0f * inBmp.scaleX;
		float deltaY=115.0f * inBmp.scaleY;
		
		float posX=begX;
		float posY=180.0f * inBmp.scaleY;
		int numLevel=1;
		
		ButtonLevel link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);
		
		numLevel++;
		posX+=deltaX;
		link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);
		
		numLevel++;
		posX+=deltaX;
		link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);

		numLevel++;
		posX=begX;
		
		posY+=deltaY;
		link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);
		
		numLevel++;
		posX+=deltaX;
		link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);
		
		numLevel++;
		posX+=deltaX;
		link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);

		numLevel++;
		posX=begX;
		
		posY+=deltaY;
		link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);
		
		numLevel++;
		posX+=deltaX;
		link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);
		
		numLevel++;
		posX+=deltaX;
		link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);
		
		numLevel++;
		posX=begX+deltaX;
		
		posY+=deltaY;
		link=new ButtonLevel(inBmp,
				numLevel, posX,
				posY);
		bmpLevel.add(link);
		
	}

	@Override
	public void recycle() {
		inBmp.clearLevelScreen();
	}

	@Override
	public void onBlockClick(float inx, float iny) {
		// The loop stops at the first non-negative result, so where buttons overlap the earlier
		// one in the list wins.
		int selVal=-1;
		 	for (ButtonLevel link : bmpLevel) {
		 		if(selVal<0){
		 		selVal=link.checkClick(inx, iny);
		 		}else{
		 			break;
		 		}
		 	}
	 	if(selVal>-1){
	 		inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
	 		// In area 0 the first two results open training; area 0 with result 2, or area 1 with
	 		// result 0, goes to gameplay, which passes subTypeScreen+1 on to its level.
	 		if(numArea==0&&(selVal==0||selVal==1)){
	 			inBmp.ValUser.nextScreen = ValueUser.SCREEN_TRAINING;
	 		}else{
	 			inBmp.ValUser.nextScreen = ValueUser.SCREEN_GAMEPLAY;
	 		}
	 		
			inBmp.ValUser.subTypeScreen = numArea;
			inBmp.ValUser.extraScreenValue=selVal;
	 	}
	 	// The back button is only tested when no level button took the tap.
	 	if(selVal<0){
		 	if(bmpButton.checkClick(inx, iny)==1){
		 		inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
		 		inBmp.ValUser.nextScreen = ValueUser.SCREEN_AREA;
		 	}
	 	}
	}
	
	@Override
	public void onMoveClick(MotionEvent event) {}
	
 	@Override
	public void update(long deltaTime) {
 		bmpButton.update(deltaTime);
 		bmpGrand.updateCoord();
 		bmpStar.updateCoord();
 		for (ButtonLevel link : bmpLevel) {
 			link.update(deltaTime);
	 	}
 	}

  	private void drawInfo(Canvas canvas){
  		bmpGrand.onDraw(canvas);
  		bmpStar.onDraw(canvas);
  		
  		// The title colour follows the area, with dark grey for any value outside 0 to 6.
  		switch(numArea){
	  		case 0:
	  			paintText.setColor(0xFF20454C);
	  			break;
	  		case 1:
	  			paintText.setColor(0xFF244433);
	  			break;
	  		case 2:
	  			paintText.setColor(0xFF4C4924);
	  			break;
	  		case 3:
	  			paintText.setColor(0xFF0F4C00);
	  			break;
	  		case 4:
	  			paintText.setColor(0xFF014E4D);
	  			break;
	  		case 5:
	  			paintText.setColor(0xFF502901);
	  			break;
	  		case 6:
	  			paintText.setColor(0xFF184057);
	  			break;
	  		default:
	  			paintText.setColor(0xFF333333);
  		}
  		
  		
  		paintText.setTextSize(inBmp.sizetxt40);
  		paintText.setTextAlign(Paint.Align.CENTER);
  		// numArea indexes names_level directly, so it must lie within that array.
  		canvas.drawText(nameLevel[numArea], inBmp.lengthSideX / 2,
  				100.0f * inBmp.scaleY, paintText);
  		
  		paintText.setColor(0xFFFFFFFF);
  		paintText.setFakeBoldText(false);
  		paintText.setTextSize(inBmp.sizetxt35);
  		paintText.setTextAlign(Paint.Align.LEFT);
  		// Each counter reads collected/maximum, with stars on the left and mosquitoes on the
  		// right, on one line near the top.
  		canvas.drawText(inBmp.ValUser.getCountStarArea(inBmp.ValUser.subTypeScreen)
  				+ "/" + inBmp.ValUser.getCountMaxStarArea(), 57.0f * inBmp.scaleX, inBmp.scaleY * 42.0f, paintText);
  		canvas.drawText(inBmp.ValUser.getCountMosquitoArea(inBmp.ValUser.subTypeScreen)
  				+ "/" + inBmp.ValUser.getCountMaxMosquitoArea(), 380.0f * inBmp.scaleX, inBmp.scaleY * 42.0f, paintText);
  	}
  	
  	@Override
	public void onDraw(Canvas canvas) {
  		switch(numArea){
	  		case 0:
	  			paintBackground.setShader(shaderArea0);
	  			break;
	  		case 1:
	  			paintBackground.setShader(shaderArea1);
	  			break;
	  		case 2:
	  			paintBackground.setShader(shaderArea2);
	  			break;
	  		case 3:
	  			paintBackground.setShader(shaderArea3);
	  			break;
	  		case 4:
	  			paintBackground.setShader(shaderArea4);
	  			break;
	  		case 5:
	  			paintBackground.setShader(shaderArea5);
	  			break;
	  		case 6:
	  			paintBackground.setShader(shaderArea6);
	  			break;
	  		default:
	  			paintBackground.setShader(shaderDefault);
  		}
  		
  		// drawPaint covers the whole canvas, so it must come first, or it would hide the buttons
  		// and text.
  		canvas.drawPaint(paintBackground);
  		
  		bmpButton.onDraw(canvas);
  		for (ButtonLevel link : bmpLevel) {
 			link.onDraw(canvas);
	 	}
  		drawInfo(canvas);
	}
	
	@Override
	public void onPause() {
		// Only the background music is paused; the screen state is left as it is.
		inBmp.pauseMusicBackGround();
	}

	@Override
	public void onResume() {
		inBmp.resumeMusicBackGround();
	}

	@Override
	public int onBack() {
		
		// This is the same transition as the back button in onBlockClick.
		inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
 		inBmp.ValUser.nextScreen = ValueUser.SCREEN_AREA;
		
		return 0;
	}

}
