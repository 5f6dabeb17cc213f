/*
 * Runs the area-selection screen: a horizontal strip of area tiles that the player drags or steps
 * with arrows, after which the strip glides until the nearest tile sits at BeginX. loadData builds
 * the sprites, shaders and paints. onMoveClick records touches and sets the pending snap distance
 * in MinDeltaX. update animates that distance away, and onDraw paints a tint and labels for the
 * selected tile. The touch, update and draw paths share numObject, valObject and the tile
 * positions under a lock on this object. Leaving the screen is requested by setting currentScreen
 * to SCREEN_NONE and nextScreen to the target in the shared ValueUser.
 */
package com.zalsabex.speedtoad;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class ScreenArea extends BaseScreen {


	/**
	 * Base glide speed; loadData scales it in place by scaleBase, so it holds the scaled value
	 * only if loadData runs once per instance.
	 */
	private float SPEED_DELTA = 0.5f;
	/**
	 * Added once per unit of gameTime to the glide speed in update.
	 */
	private float ACC_DELTA = 0.03f;

	/**
	 * Carousel tiles in left-to-right order; a tile's list index is numObject, and its last
	 * constructor value (1-7 open areas, 0 closed, 9 finish, 999 future) drives clicks and
	 * colours.
	 */
	private List<SpriteList> bmpArea = new ArrayList<SpriteList>();
	private List<ButtonImage> bmpButton = new ArrayList<ButtonImage>();
	private SpriteList bmpPearl;
	private SpriteList bmpStar;
	private SpriteList bmpGrand;
	private SpriteList bmpStarLevel;
	private SpriteList bmpArLeft, bmpArRight;
	private SpriteList bmpComponent;
	private SpriteList bmpStarNeed;
	/**
	 * Full-screen radial tints sharing one centre and a radius of 0.6 of the screen height, white
	 * in the middle and differing only in outer colour; shader0 is the grey for tiles that cannot
	 * be entered, shaderF the finish tile.
	 */
	Shader shader0, shader1, shader2, shader3, shader4, shader5, shader6,
			shader7, shaderF;

	/**
	 * Area titles, indexed by numObject 0-6.
	 */
	String[] nameLevel;

	/**
	 * No screen counts as current until loadData finishes and sets SCREEN_AREA.
	 */
	public ScreenArea(LoaderPictData ininBmp) {
		this.inBmp = ininBmp;
		inBmp.ValUser.nextScreen = ValueUser.SCREEN_NONE;
		inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
	}

	public void loadData() {

		inBmp.loadAreaScreen(inBmp.ValUser.volumeMusic);

		SPEED_DELTA = inBmp.scaleBase * SPEED_DELTA;
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint2 = new Paint();
		paint2.setStyle(Paint.Style.FILL);
		paint2.setAntiAlias(true);
		// CreateObj reads subTypeScreen to choose the starting tile, so it must run before
		// subTypeScreen is reset below.
		CreateObj();

		inBmp.ValUser.subTypeScreen = 0;
		inBmp.ValUser.lastScreen = ValueUser.SCREEN_AREA;
		inBmp.ValUser.currentScreen = ValueUser.SCREEN_AREA;
	}

	private void CreateObj() {

		shader0 = new RadialGradient(inBmp.lengthSideX / 2,
				inBmp.lengthSideY / 2, inBmp.lengthSideY * .6f, 0xFFFFFFFF,
				0xFF555555, Shader.TileMode.CLAMP);
		shader1 = new RadialGradient(inBmp.lengthSideX / 2,
				inBmp.lengthSideY / 2, inBmp.lengthSideY * .6f, 0xFFFFFFFF,
				0xFF538089, Shader.TileMode.CLAMP);
		shader2 = new RadialGradient(inBmp.lengthSideX / 2,
				inBmp.lengthSideY / 2, inBmp.lengthSideY * .6f, 0xFFFFFFFF,
				0xFF608F74, Shader.TileMode.CLAMP);
		shader3 = new RadialGradient(inBmp.lengthSideX / 2,
				inBmp.lengthSideY / 2, inBmp.lengthSideY * .6f, 0xFFFFFFFF,
				0xFF99985A, Shader.TileMode.CLAMP);
		shader4 = new RadialGradient(inBmp.lengthSideX / 2,
				inBmp.lengthSideY / 2, inBmp.lengthSideY * .6f, 0xFFFFFFFF,
				0xFF508344, Shader.TileMode.CLAMP);
		shader5 = new RadialGradient(inBmp.lengthSideX / 2,
				inBmp.lengthSideY / 2, inBmp.lengthSideY * .6f, 0xFFFFFFFF,
				0xFF3BB1AF, Shader.TileMode.CLAMP);
		shader6 = new RadialGradient(inBmp.lengthSideX / 2,
				inBmp.lengthSideY / 2, inBmp.lengthSideY * .6f, 0xFFFFFFFF,
				0xFFA38464, Shader.TileMode.CLAMP);
		shader7 = new RadialGradient(inBmp.lengthSideX / 2,
				inBmp.lengthSideY / 2, inBmp.lengthSideY * .6f, 0xFFFFFFFF,
				0xFF459BCC, Shader.TileMode.CLAMP);
		shaderF = new RadialGradient(inBmp.lengthSideX / 2,
				inBmp.lengthSideY / 2, inBmp.lengthSideY * .6f, 0xFFFFFFFF,
				0xFFE1A234, Shader.TileMode.CLAMP);

		// Header and info sprites use a base layout scaled by scaleX and scaleY and are sized by
		// scaleBase.
		bmpPearl = new SpriteList(inBmp.pearlList, inBmp, 1, 200, true,
				(int) (40 * inBmp.scaleBase), (int) (40 * inBmp.scaleBase),
				5 * inBmp.scaleX, 10 * inBmp.scaleY, 0);
		bmpStar = new SpriteList(inBmp.starList, inBmp, 1, 200, true,
				(int) (50 * inBmp.scaleBase), (int) (50 * inBmp.scaleBase),
				350 * inBmp.scaleX, 5 * inBmp.scaleY, 0);
		bmpStarLevel = new SpriteList(inBmp.starList, inBmp, 1, 200, true,
				(int) (50 * inBmp.scaleBase), (int) (50 * inBmp.scaleBase),
				50 * inBmp.scaleX, 490 * inBmp.scaleY, 0);

		bmpGrand = new SpriteList(inBmp.grandList, inBmp, 1, 200, true,
				(int) (45 * inBmp.scaleBase), (int) (60 * inBmp.scaleBase),
				300 * inBmp.scaleX, 490 * inBmp.scaleY, 0);

		bmpComponent = new SpriteList(inBmp.ComponentList, inBmp, 1, 200, true,
				(int) (80 * inBmp.scaleBase), (int) (80 * inBmp.scaleBase),
				200 * inBmp.scaleX, 160 * inBmp.scaleY, 0);
		bmpStarNeed = new SpriteList(inBmp.starList, inBmp, 1, 200, true,
				(int) (50 * inBmp.scaleBase), (int) (50 * inBmp.scaleBase),
				170 * inBmp.scaleX, 430 * inBmp.scaleY, 0);

		nameLevel = inBmp.gameView.getResources().getStringArray(
				R.array.names_level);

		// BeginX is the x at which the selected tile sits; 150 is half the 300-unit tile width.
		BeginX = inBmp.lengthSideX / 2 - 150 * inBmp.scaleY;
		float xx;
		// Shifts the strip so tile subTypeScreen starts at BeginX: with subTypeScreen 2 the first
		// tile starts at BeginX - 700*scaleBase and the third at BeginX.
		xx = BeginX - inBmp.ValUser.subTypeScreen * 350 * inBmp.scaleBase;
		numObject = inBmp.ValUser.subTypeScreen;
		valObject = inBmp.ValUser.subTypeScreen;
		// No snap is pending at start.
		MinDeltaX = 0;
		// Areas not yet unlocked by the collected stars are shown as closed
		bmpArea.add(new SpriteList(inBmp.area1List, inBmp, 1, 200, true,
				(int) (300 * inBmp.scaleBase), (int) (300 * inBmp.scaleBase),
				xx, 200 * inBmp.scaleY, 1));
		xx += 350 * inBmp.scaleBase;

		// Tile k opens when the total star count reaches needPearl[k]; closed tiles carry value 0,
		// so FindMinDelta gives them valObject -1.
		if (inBmp.ValUser.getCountAllStar() >= ValueUser.needPearl[1]) {
			bmpArea.add(new SpriteList(inBmp.area2List, inBmp, 1, 200, true,
					(int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 2));
		} else {
			bmpArea.add(new SpriteList(inBmp.areaCloseList, inBmp, 1, 200,
					true, (int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 0));
		}
		xx += 350 * inBmp.scaleBase;
		if (inBmp.ValUser.getCountAllStar() >= ValueUser.needPearl[2]) {
			bmpArea.add(new SpriteList(inBmp.area3List, inBmp, 1, 200, true,
					(int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 3));
		} else {
			bmpArea.add(new SpriteList(inBmp.areaCloseList, inBmp, 1, 200,
					true, (int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 0));
		}
		xx += 350 * inBmp.scaleBase;
		if (inBmp.ValUser.getCountAllStar() >= ValueUser.needPearl[3]) {
			bmpArea.add(new SpriteList(inBmp.area4List, inBmp, 1, 200, true,
					(int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 4));
		} else {
			bmpArea.add(new SpriteList(inBmp.areaCloseList, inBmp, 1, 200,
					true, (int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 0));
		}
		xx += 350 * inBmp.scaleBase;
		if (inBmp.ValUser.getCountAllStar() >= ValueUser.needPearl[4]) {
			bmpArea.add(new SpriteList(inBmp.area5List, inBmp, 1, 200, true,
					(int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 5));
		} else {
			bmpArea.add(new SpriteList(inBmp.areaCloseList, inBmp, 1, 200,
					true, (int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 0));
		}
		xx += 350 * inBmp.scaleBase;
		if (inBmp.ValUser.getCountAllStar() >= ValueUser.needPearl[5]) {
			bmpArea.add(new SpriteList(inBmp.area6List, inBmp, 1, 200, true,
					(int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 6));
		} else {
			bmpArea.add(new SpriteList(inBmp.areaCloseList, inBmp, 1, 200,
					true, (int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 0));
		}
		xx += 350 * inBmp.scaleBase;
		if (inBmp.ValUser.getCountAllStar() >= ValueUser.needPearl[6]) {
			bmpArea.add(new SpriteList(inBmp.area7List, inBmp, 1, 200, true,
					(int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 7));

		} else {
			bmpArea.add(new SpriteList(inBmp.areaCloseList, inBmp, 1, 200,
					true, (int) (300 * inBmp.scaleBase),
					(int) (300 * inBmp.scaleBase), xx, 200 * inBmp.scaleY, 0));
		}
		// The finish tile exists only when starWinner[6][9] is set; it takes index 7 and pushes
		// the future tile to index 8, which is why the arrow and play checks allow index 7 only in
		// that case.
		if (inBmp.ValUser.starWinner[6][9]) {
		xx += 350 * inBmp.scaleBase;
		bmpArea.add(new SpriteList(inBmp.areaFinish, inBmp, 1, 200, true,
				(int) (300 * inBmp.scaleBase), (int) (300 * inBmp.scaleBase),
				xx, 200 * inBmp.scaleY, 9));
		}
		xx += 350 * inBmp.scaleBase;
		// The future tile is always last, so the strip always ends past the real areas.
		bmpArea.add(new SpriteList(inBmp.areaFuture, inBmp, 1, 200, true,
				(int) (300 * inBmp.scaleBase), (int) (300 * inBmp.scaleBase),
				xx, 200 * inBmp.scaleY, 999));

		// Button value 2 starts the selected area and value 4 returns to the title; they sit at a
		// quarter and three quarters of the screen width.
		bmpButton.add(new ButtonImage(inBmp, 2, (int) (130 * inBmp.scaleX),
				(int) (110 * inBmp.scaleY), .25f * inBmp.lengthSideX,
				720 * inBmp.scaleY));
		bmpButton.add(new ButtonImage(inBmp, 4, (int) (130 * inBmp.scaleX),
				(int) (110 * inBmp.scaleY), .75f * inBmp.lengthSideX,
				720 * inBmp.scaleY));

		// The final values 1 and 2 are the ones onMoveClick compares clickArrow with: 1 shifts the
		// strip right, 2 left.
		bmpArLeft = new SpriteList(inBmp.arrowRightList, inBmp, 3, 200, true,
				(int) (100 * inBmp.scaleX), (int) (115 * inBmp.scaleY),
				.02f * inBmp.lengthSideX, 300 * inBmp.scaleY, 1);
		bmpArRight = new SpriteList(inBmp.arrowLeftList, inBmp, 3, 200, true,
				(int) (100 * inBmp.scaleX), (int) (115 * inBmp.scaleY),
				.77f * inBmp.lengthSideX, 300 * inBmp.scaleY, 2);
	}

	/**
	 * Counterpart of the loadAreaScreen call in loadData.
	 */
	public void recycle() {
		inBmp.clearAreaScreen();
	}

	/**
	 * Last touch position; each ACTION_MOVE drags by the x change since the previous event.
	 */
	float coordX = 0;
	float coordY = 0;

	float BeginX;

	/**
	 * Remaining distance to glide so the selected tile lands on BeginX; a positive value moves
	 * tiles right, a negative one left, and zero means at rest.
	 */
	float MinDeltaX;
	float SpeedX = 0;

	/**
	 * numObject is the selected tile's list index; valObject is its value minus one, so -1 for a
	 * closed tile, 8 for finish and 998 for future.
	 */
	int numObject = 0;
	int valObject = 0;

	/**
	 * Targets hit at ACTION_DOWN and acted on at ACTION_UP; -1 means none.
	 */
	int clickArea = -1;
	int clickButton = -1;
	int clickArrow = -1;

	/**
	 * Set by onDraw each frame; false hides and disables the play button, so touch handling
	 * follows the last drawn frame.
	 */
	boolean yesButton = true;

	public void onBlockClick(float inx, float iny) {

	}

	private boolean isDown = false;

	/**
	 * Moves only the area tiles; header sprites, arrows and buttons stay fixed.
	 */
	private void MoveBmp(float inDelta) {
		for (SpriteList ob : bmpArea) {
			ob.FCoordX += inDelta;
		}
	}

	// Selects the area nearest to BeginX and returns the offset needed to snap it there
	private float FindMinDelta() {
		// Starts huge so the first tile always wins; the strict comparison keeps the earlier tile
		// on a tie.
		float minDelta = 1000000000;
		synchronized (this) {
			int i = 0;
			for (SpriteList ob : bmpArea) {
				if (Math.abs(BeginX - ob.FCoordX) < Math.abs(minDelta)) {
					numObject = i;
					valObject = (int) ob.outVal - 1;
					// Positive when the tile is left of BeginX: a tile at BeginX - 40 yields +40,
					// and update then moves the strip 40 to the right.
					minDelta = (BeginX - ob.FCoordX);
				}
				i++;
			}
		}
		return minDelta;
	}

	public void onMoveClick(MotionEvent inMov) {

		// Locks against update and onDraw, which read and move the same tiles.
		synchronized (this) {

			if (inMov.getAction() == MotionEvent.ACTION_DOWN) {
				isDown = true;
				coordX = inMov.getX();
				coordY = inMov.getY();
				// clickArea keeps the first non-negative checkClick result minus one, which on
				// release must equal numObject to open that tile.
				for (SpriteList ob : bmpArea) {
					if (clickArea >= 0)
						break;
					clickArea = (int) (ob.checkClick(coordX, coordY) - 1);
				}
				for (ButtonImage ob : bmpButton) {
					if (clickButton >= 0)
						break;
					// The play button counts only while the last frame showed it.
					if ((yesButton && ob.ValueButton == 2)
							|| (ob.ValueButton == 4))
						clickButton = ob.checkClick(coordX, coordY);
				}
				clickArrow = -1;
				// Arrow hit tests use the same visibility rules as drawInfo, so a hidden arrow
				// cannot be pressed.
				if (numObject > 0)
					clickArrow = (int) bmpArLeft.checkClick(coordX, coordY);
				if (numObject < 7
						|| (numObject < 8 && inBmp.ValUser.starWinner[6][9])) {
					if (clickArrow < 0) {
						clickArrow = (int) bmpArRight
								.checkClick(coordX, coordY);
					}
				}
			}

			if (inMov.getAction() == MotionEvent.ACTION_MOVE && isDown) {
				MoveBmp(inMov.getX() - coordX);
				coordX = inMov.getX();
				coordY = inMov.getY();
			}
			if (inMov.getAction() == MotionEvent.ACTION_UP && isDown) {
				isDown = false;
				// A plain tap also computes the snap, which is near zero while the strip is at
				// rest.
				MinDeltaX = FindMinDelta();
				// A drag counts as a swipe, not as a click
				if (Math.abs(MinDeltaX) > 10 * inBmp.scaleX) {
					clickArea = -1;
					clickButton = -1;
					clickArrow = -1;
				}
				// An arrow press takes priority over a tile under the same touch.
				if (clickArrow > 0) {
					clickArea = -1;
				}
				if (clickArrow == 1) {
					// With tiles 350 apart, tile i-1 ends 130 from BeginX and tile i 220 away, so
					// FindMinDelta picks i-1 and glides the last 130.
					MoveBmp(220 * inBmp.scaleBase);
					MinDeltaX = FindMinDelta();
				}
				if (clickArrow == 2) {
					MoveBmp(-220 * inBmp.scaleBase);
					MinDeltaX = FindMinDelta();
				}

				// Play on an open area opens its level list, passing the index in subTypeScreen;
				// index 7 opens the final screen only when the finish tile exists.
				if (clickButton == 2) {
					if (numObject < 7) {
						inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
						inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;
						inBmp.ValUser.subTypeScreen = numObject;
					} else if (inBmp.ValUser.starWinner[6][9]) {
						if (numObject == 7) {
							inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
							inBmp.ValUser.nextScreen = ValueUser.SCREEN_FINAL;
							inBmp.ValUser.subTypeScreen = numObject;
						}
					}
				}
				if (clickButton == 4) {
					inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
					inBmp.ValUser.nextScreen = ValueUser.SCREEN_TITLE_GAME;
				}
				// Tapping the selected tile itself opens it; tapping any other tile only lets the
				// strip snap.
				if (clickArea > -1 && clickArea == numObject) {
					inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
					inBmp.ValUser.nextScreen = ValueUser.SCREEN_LEVEL;
					inBmp.ValUser.subTypeScreen = numObject;
				} else {
					if (inBmp.ValUser.starWinner[6][9]) {
						// The finish tile has value 9, so its clickArea is 8.
						if (clickArea == 8) {
							inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
							inBmp.ValUser.nextScreen = ValueUser.SCREEN_FINAL;
							inBmp.ValUser.subTypeScreen = numObject;
						}
					}
					clickArea = -1;
				}
			}
		}
	}

	/**
	 * Advances animations, then glides the strip toward the snap point by (SPEED_DELTA +
	 * ACC_DELTA*gameTime)*gameTime per call, recomputed from the current gameTime rather than
	 * accumulated.
	 */
	public void update(long gameTime) {
		for (SpriteList ob : bmpArea) {
			ob.update(gameTime);
		}
		bmpPearl.updateCoord();
		bmpGrand.updateCoord();
		bmpStar.updateCoord();
		bmpStarNeed.updateCoord();
		bmpStarLevel.updateCoord();

		for (ButtonImage ob : bmpButton) {
			ob.update(gameTime);
		}

		synchronized (this) {
			if (MinDeltaX > 0) {
				SpeedX = SPEED_DELTA + ACC_DELTA * gameTime;
				// Example with SPEED_DELTA 0.5 and gameTime 20: speed 1.1, step 22, so 130 drops
				// to 108, 86 and so on; the last call moves only the remainder, never
				// overshooting, and plays the slide sound.
				if (MinDeltaX > SpeedX * gameTime) {
					MoveBmp(SpeedX * gameTime);
					MinDeltaX = MinDeltaX - SpeedX * gameTime;
				} else {
					MoveBmp(MinDeltaX);
					MinDeltaX = 0;
					inBmp.playSlide();
					SpeedX = SPEED_DELTA;
				}
			}
			// Mirror of the branch above for a leftward glide.
			if (MinDeltaX < 0) {
				SpeedX = SPEED_DELTA + ACC_DELTA * gameTime;
				if (MinDeltaX < SpeedX * -1 * gameTime) {
					MoveBmp(SpeedX * -1 * gameTime);
					MinDeltaX = MinDeltaX + SpeedX * gameTime;
				} else {
					MoveBmp(MinDeltaX);
					MinDeltaX = 0;
					inBmp.playSlide();
					SpeedX = SPEED_DELTA;
				}
			}
		}
		bmpArLeft.update(gameTime);
		bmpArRight.update(gameTime);

	}

	Paint paint;
	Paint paint2;

	/**
	 * Draws header counts, the selected area's title and progress, and the arrows; onDraw calls it
	 * under the lock so numObject and valObject stay consistent.
	 */
	private void drawInfo(Canvas canvas) {
		bmpPearl.onDraw(canvas);
		bmpStar.onDraw(canvas);

		// Text colour follows the selected tile; the default covers closed, finish and future
		// tiles, and only the finish tile at index 7 gets its own colour there.
		switch (valObject) {
		case 0: {
			paint.setColor(0xFF20454C);
			break;
		}
		case 1: {
			paint.setColor(0xFF244433);
			break;
		}
		case 2: {
			paint.setColor(0xFF4C4924);
			break;
		}
		case 3: {
			paint.setColor(0xFF0F4C00);
			break;
		}
		case 4: {
			paint.setColor(0xFF014E4D);
			break;
		}
		case 5: {
			paint.setColor(0xFF502901);
			break;
		}
		case 6: {
			paint.setColor(0xFF184057);
			break;
		}

		default: {
			if (inBmp.ValUser.starWinner[6][9]) {
				if (numObject == 7) {
					paint.setColor(0xFF6A2101);
					break;
				}
			}
			paint.setColor(0xFF333333);
			break;
		}
		}

		paint.setTextSize(inBmp.sizetxt35);
		paint.setFakeBoldText(false);
		paint.setTextAlign(Paint.Align.CENTER);
		// Titles exist for indices 0-6; index 7 is the finish tile when it exists and the future
		// tile otherwise, and index 8 is always future.
		if (numObject < 7 && numObject > -1)
			canvas.drawText(nameLevel[numObject], inBmp.lengthSideX / 2,
					590 * inBmp.scaleY, paint);
		else {
			paint.setTextSize(inBmp.sizetxt40);
			if (inBmp.ValUser.starWinner[6][9]) {
				if (numObject == 7) {
					canvas.drawText(inBmp.gameView.getResources().
							getString(R.string.area_finish),
							inBmp.lengthSideX / 2, 550 * inBmp.scaleY, paint);
				}
			}

			if (numObject > 7 || !inBmp.ValUser.starWinner[6][9])
				canvas.drawText(
						inBmp.gameView.getResources().
						getString(R.string.area_future), inBmp.lengthSideX / 2,
						550 * inBmp.scaleY, paint);
		}

		paint.setTextSize(inBmp.sizetxt40);
		paint.setFakeBoldText(false);
		paint.setTextAlign(Paint.Align.CENTER);

		canvas.drawText(inBmp.gameView.getResources().
				getString(R.string.title_select_location),
				inBmp.lengthSideX / 2, 140 * inBmp.scaleY, paint);


		paint.setTextSize(inBmp.sizetxt32);
		paint.setFakeBoldText(false);
		paint.setTextAlign(Paint.Align.LEFT);
		if (numObject < 7 && numObject > -1) {
			// Open areas show stars and mosquitoes collected out of the maximum, plus bmpComponent
			// once starWinner[numObject][9] is set; locked ones show the star total they require.
			if (inBmp.ValUser.getCountAllStar() >= ValueUser.needPearl[numObject]) {
				canvas.drawText(inBmp.ValUser.getCountStarArea(numObject)
						+ "/" + inBmp.ValUser.getCountMaxStarArea(),
						(100 * inBmp.scaleX), 530 * inBmp.scaleY, paint);
				canvas.drawText(inBmp.ValUser.getCountMosquitoArea(numObject)
						+ "/" + inBmp.ValUser.getCountMaxMosquitoArea(),
						(350 * inBmp.scaleX), 530 * inBmp.scaleY, paint);

				bmpStarLevel.onDraw(canvas);
				bmpGrand.onDraw(canvas);

				if (inBmp.ValUser.starWinner[numObject][9]) {
					bmpComponent.onDraw(canvas);
				}
			} else {

				paint.setColor(0xFFFFFFFF);
				paint.setTextSize(inBmp.sizetxt35);
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(inBmp.gameView.getResources().
						getString(R.string.text_needed), (240 * inBmp.scaleX),
						420 * inBmp.scaleY, paint);
				paint.setColor(0xFFFFFFFF);

				paint.setFakeBoldText(true);
				paint.setTextSize(inBmp.sizetxt40);
				paint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText(Integer
						.toString(ValueUser.needPearl[numObject]),
						(225 * inBmp.scaleX), 470 * inBmp.scaleY, paint);
				bmpStarNeed.onDraw(canvas);

			}
		}

		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(inBmp.sizetxt35);
		paint.setTextAlign(Paint.Align.LEFT);
		// Score and total star count in the header.
		canvas.drawText(Integer.toString(inBmp.ValUser.scoreGameUser),
				(50 * inBmp.scaleX), 42 * inBmp.scaleY, paint);
		canvas.drawText(Integer.toString(inBmp.ValUser.getCountAllStar()),
				(400 * inBmp.scaleX), 42 * inBmp.scaleY, paint);

		// The left arrow is hidden on the first tile and the right on the last, which is index 7
		// without the finish tile or 8 with it.
		if (numObject > 0)
			bmpArLeft.onDraw(canvas);
		if (numObject < 7
				|| (numObject < 8 && inBmp.ValUser.starWinner[6][9])) {
			bmpArRight.onDraw(canvas);
		}
	}


	/**
	 * Chooses the background by valObject and sets yesButton before the touch handler reads it;
	 * tiles that cannot be entered fall to the grey default.
	 */
	public void onDraw(Canvas canvas) {
		yesButton = true;
		switch (valObject) {
		case 0: {
			paint2.setShader(shader1);

			break;
		}
		case 1: {
			paint2.setShader(shader2);
			break;
		}
		case 2: {
			paint2.setShader(shader3);
			break;
		}
		case 3: {
			paint2.setShader(shader4);
			break;
		}
		case 4: {
			paint2.setShader(shader5);
			break;
		}
		case 5: {
			paint2.setShader(shader6);
			break;
		}
		case 6: {
			paint2.setShader(shader7);
			break;
		}

		default: {
			if (inBmp.ValUser.starWinner[6][9]) {
				if (numObject == 7) {
					paint2.setShader(shaderF);
					break;
				}
			}
			// Closed or future area: the play button is hidden
			paint2.setShader(shader0);
			yesButton = false;
			break;
		}
		}


		// drawPaint fills the whole canvas with the gradient before the tiles are drawn over it.
		canvas.drawPaint(paint2);
		for (SpriteList ob : bmpArea) {
			ob.onDraw(canvas);
		}


		// The back button always draws; the play button only over a tile that can be entered.
		for (ButtonImage ob : bmpButton) {
			if ((yesButton && ob.ValueButton == 2) || (ob.ValueButton == 4))
				ob.onDraw(canvas);
		}

		synchronized (this) {
			drawInfo(canvas);
		}
	}

	@Override
	public void onPause() {
		// Background music pauses with the screen and resumes in onResume.
		inBmp.pauseMusicBackGround();
	}

	@Override
	public void onResume() {
		inBmp.resumeMusicBackGround();
	}

	@Override
	public int onBack() {
		// Same transition as the back button.
		inBmp.ValUser.currentScreen = ValueUser.SCREEN_NONE;
		inBmp.ValUser.nextScreen = ValueUser.SCREEN_TITLE_GAME;
		return 0;
	}
}
