/*
 * Holds the bitmaps, sound samples and background music player that the game's screens draw and
 * play, and works out scale factors and text sizes from the view's width and height. Each screen
 * has a load method and a matching clear method. The load method decodes drawables into the public
 * frame lists and, when the stored volumes are above zero, builds a SoundPool and a looping
 * MediaPlayer. The clear method recycles and empties those lists and releases the audio. Loads
 * append to lists, and several lists are shared between screens, so a screen's clear must run
 * before another load that fills the same lists. The constructor loads the volume and vibration
 * settings into ValUser from the view's SharedPreferences, and the play, pause and resume methods
 * check those settings.
 */
package com.zalsabex.speedtoad;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoaderPictData {
  /**
   * Source of Resources, Context, screen size, SharedPreferences and the vibrator; every load
   * method decodes its drawables and raw sounds through it.
   */
  public DrawScreen gameView;
  /**
   * Settings read by every audio and vibration gate here: volumeSound and volumeMusic above zero
   * switch sound and music on, and enableVibrate equal to 1 switches vibration on; the same values
   * also set playback volume.
   */
  public ValueUser ValUser;
  // Размеры карты и сторон для экрана при загрузке
  Paint paint;
  /**
   * Bounds of the grey loading box, computed once in the constructor from the screen size.
   */
  private RectF rectSize;
  /**
   * Screen width and height in pixels, assigned in calcSize from the view's SWidth and SHeight.
   */
  public int lengthSideX;
  public int lengthSideY;
  //---------------------------------------- GameScreen ----------------------------------------//
  // Под водой
  public List<Bitmap> plant1List = new ArrayList<Bitmap>();
  public List<Bitmap> plant2List = new ArrayList<Bitmap>();
  public List<Bitmap> plant3List = new ArrayList<Bitmap>();
  public List<Bitmap> leftshore = new ArrayList<Bitmap>();
  public List<Bitmap> rightshore = new ArrayList<Bitmap>();
  /**
   * Each level adds four water frames in the order 1, 2, 3, 2, so an index cycling 0..3 runs
   * forward and back without a jump; water2 is decoded twice, giving two separate Bitmap objects.
   */
  public List<Bitmap> waterList = new ArrayList<Bitmap>();
  /**
   * Filled with two frames by loadShareLevel and by loadTrainingScreen.
   */
  public List<Bitmap> brevnoList = new ArrayList<Bitmap>();
  // Жабка
  public List<Bitmap> toadList = new ArrayList<Bitmap>();
  public List<Bitmap> leftToadList = new ArrayList<Bitmap>();
  public List<Bitmap> rightToadList = new ArrayList<Bitmap>();
  public List<Bitmap> damageToadList = new ArrayList<Bitmap>();
  public List<Bitmap> flyToadList = new ArrayList<Bitmap>();
  public List<Bitmap> shotToadList = new ArrayList<Bitmap>();
  public List<Bitmap> plevokToadList = new ArrayList<Bitmap>();
  public List<Bitmap> pluhList = new ArrayList<Bitmap>();
  public List<Bitmap> moneyList = new ArrayList<Bitmap>();
  public List<Bitmap> moneyList2 = new ArrayList<Bitmap>();
  public List<Bitmap> giveMoneyList = new ArrayList<Bitmap>();
  public List<Bitmap> finishList = new ArrayList<Bitmap>();
  // Остальное
  public List<Bitmap> mosquitoList = new ArrayList<Bitmap>();
  /**
   * Filled by loadLevel1, and so also by loadTrainingScreen, which calls it and then appends box1
   * and box2 itself.
   */
  public List<Bitmap> boxList = new ArrayList<Bitmap>();
  public List<Bitmap> platformList = new ArrayList<Bitmap>();
  public List<Bitmap> barrelList = new ArrayList<Bitmap>();
  public List<Bitmap> boomFireList = new ArrayList<Bitmap>();
  public List<Bitmap> boomSmokeList = new ArrayList<Bitmap>();
  public List<Bitmap> bottleList = new ArrayList<Bitmap>();
  public List<Bitmap> tinList = new ArrayList<Bitmap>();
  /**
   * pit1 and pit2 are appended by loadLevel3, 4, 5 and 6.
   */
  public List<Bitmap> pitList = new ArrayList<Bitmap>();
  public List<Bitmap> swirlList = new ArrayList<Bitmap>();
  public List<Bitmap> pterodactList = new ArrayList<Bitmap>();
  public List<Bitmap> rockList = new ArrayList<Bitmap>();
  // GFX
  public List<Bitmap> drop1List = new ArrayList<Bitmap>();
  public List<Bitmap> drop2List = new ArrayList<Bitmap>();
  public List<Bitmap> fogList = new ArrayList<Bitmap>();
  public List<Bitmap> dieList = new ArrayList<Bitmap>();
  public List<Bitmap> buttonPauseList = new ArrayList<Bitmap>();
  public List<Bitmap> buttonRestartList = new ArrayList<Bitmap>();
  public List<Bitmap> buttonMenuList = new ArrayList<Bitmap>();
  public List<Bitmap> buttonOkList = new ArrayList<Bitmap>();
  public List<Bitmap> fingerList = new ArrayList<Bitmap>();
  //---------------------------------------- AreaScreen ----------------------------------------//
  public List<Bitmap> area1List = new ArrayList<Bitmap>();
  public List<Bitmap> area2List = new ArrayList<Bitmap>();
  public List<Bitmap> area3List = new ArrayList<Bitmap>();
  public List<Bitmap> area4List = new ArrayList<Bitmap>();
  public List<Bitmap> area5List = new ArrayList<Bitmap>();
  public List<Bitmap> area6List = new ArrayList<Bitmap>();
  public List<Bitmap> area7List = new ArrayList<Bitmap>();
  public List<Bitmap> areaCloseList = new ArrayList<Bitmap>();
  public List<Bitmap> areaFinish = new ArrayList<Bitmap>();
  public List<Bitmap> areaFuture = new ArrayList<Bitmap>();
  // Общие
  public List<Bitmap> pearlList = new ArrayList<Bitmap>();
  public List<Bitmap> heartList = new ArrayList<Bitmap>();
  public List<Bitmap> starList = new ArrayList<Bitmap>();
  public List<Bitmap> grandList = new ArrayList<Bitmap>();
  public List<Bitmap> ComponentList = new ArrayList<Bitmap>();
  public List<Bitmap> arrowLeftList = new ArrayList<Bitmap>();
  public List<Bitmap> arrowRightList = new ArrayList<Bitmap>();
  /**
   * Title backgrounds in the order 1, 2, 3, 4, 3, 2; indexes 1 and 5 hold one Bitmap object and
   * indexes 2 and 4 hold another.
   */
  public List<Bitmap> screenBackList = new ArrayList<Bitmap>();
  public List<Bitmap> buttonList = new ArrayList<Bitmap>();
  //---------------------------------------- Battle Area ----------------------------------------//
  public List<Bitmap> crocodileList = new ArrayList<Bitmap>();
  public List<Bitmap> nestList = new ArrayList<Bitmap>();
  //---------------------------------------- Snow Area ----------------------------------------//
  public List<Bitmap> iceList = new ArrayList<Bitmap>();
  public List<Bitmap> snowbrevnoList = new ArrayList<Bitmap>();
  public List<Bitmap> penguineList = new ArrayList<Bitmap>();
  //---------------------------------------- Hard Area ----------------------------------------//
  public List<Bitmap> tireList = new ArrayList<Bitmap>();
  public List<Bitmap> bombList = new ArrayList<Bitmap>();
  public List<Bitmap> caskList = new ArrayList<Bitmap>();
  public List<Bitmap> shiftLeftList = new ArrayList<Bitmap>();
  public List<Bitmap> shiftRightList = new ArrayList<Bitmap>();
  //---------------------------------------- SelectLevelScreen ----------------------------------------//
  public List<Bitmap> rectLevelList = new ArrayList<Bitmap>();
  public List<Bitmap> rectLevelGrayList = new ArrayList<Bitmap>();
  public List<Bitmap> rectLevelProgressList = new ArrayList<Bitmap>();
  public List<Bitmap> starGreyList = new ArrayList<Bitmap>();
  //---------------------------------------- FinishScreen ----------------------------------------//
  public List<Bitmap> FinishDownList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishRocketList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishSkyBList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishSkyFList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishStar1List = new ArrayList<Bitmap>();
  public List<Bitmap> FinishTreeList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishMeteorList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishPlanetBList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishPlanetSList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishPlanetRList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishPlanetGList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishStarBList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishStarRList = new ArrayList<Bitmap>();
  public List<Bitmap> FinishEngine = new ArrayList<Bitmap>();
  public List<Bitmap> FinishNest = new ArrayList<Bitmap>();
  public List<Bitmap> HappyEndList = new ArrayList<Bitmap>();
  public List<Bitmap> TheEndList = new ArrayList<Bitmap>();
  
  //---------------------------------------- Tmp BackScreen ----------------------------------------//
  Bitmap tmpBitmap1;
  Bitmap tmpBitmap2;
  Bitmap tmpBitmap3;
  Bitmap tmpBitmap4;

  // Sound
  SoundPool sounds;
   /**
    * At most one background track at a time; each load creates a new looping player when music
    * volume is above zero, and each clear stops, releases and nulls it through clearMusic.
    */
   public MediaPlayer musicBack;
   
   /**
    * Sample IDs returned by SoundPool.load; each load method sets only the ones its screen uses,
    * and the others keep values from whichever pool assigned them earlier.
    */
   public int sQuaa;
   public int sPickUp;
   public int sOoeee;
   public int sRain;
   public int sThunder;  
   public int sBreak;
   public int sBoom;
   public int sDowning;
   public int sDamaging;
   public int sCollapse;
   public int sSplash;
   public int sFinish;
   public int sClick;
   public int sTik;
   public int sFlameEngine;
   public int sDindon;
   public int sGameover;
   public int sPlunk;
   public int sBuzz;
   public int sSlide;
   
   /**
    * Stream ID of the one looped effect being tracked, set by playRainLoop or playRocketFlameLoop,
    * whichever ran last; the clear methods set it to 0, and pause and resume skip it while it is
    * 0.
    */
   public int soundStream;

   
    /**
     * Factor used for text sizes; calcSize sets it equal to scaleY, so fonts follow screen height
     * only.
     */
    public float scaleBase;
    /**
     * Width relative to 480 pixels and height relative to 800; a 720x1280 screen gives scaleX 1.5
     * and scaleY 1.6.
     */
    public float scaleX;
    public float scaleY;
    /**
     * Text sizes in pixels, each the matching dimension resource times scaleBase times 0.8.
     */
    public float sizetxt65;
    public float sizetxt45;
    public float sizetxt40;
    public float sizetxt35;
    public float sizetxt32;
    public float sizetxt30;
    public float sizetxt27;
    public float sizetxt26;
    public float sizetxt25;
    public float sizetxt24;
    public float sizetxt22;
    public float sizetxt20;
   
   /**
    * The order of steps matters: settings must load before anything reads ValUser, and calcSize
    * must run before rectSize is built because the box is computed from lengthSideX and
    * lengthSideY.
    */
   public LoaderPictData(DrawScreen ingameView) {
      gameView = ingameView;
      ValUser = new ValueUser();
      // Volumes and the vibration flag come from the view's preferences store here, before any
      // load or play method checks them.
      ValUser.loadData(getSettings());
      // Marks that no screen has been loaded yet; this is the only state in which showLoading
      // draws anything.
      ValUser.currentScreen = ValueUser.SCREEN_NONE;

      calcSize();
      paint = new Paint();
      rectSize = new RectF();
      // The box spans the middle 60% of the width and 6% of the height around the centre line; on
      // 480x800 that gives left 96, top 376, right 384, bottom 424.
      rectSize.left = lengthSideX*0.2f;
      rectSize.top = lengthSideY*0.47f;
      rectSize.right = lengthSideX*0.8f;
      rectSize.bottom = lengthSideY*0.53f;
  }
   
   /**
    * Copies the view size, then works out scale factors against a 480x800 reference and scales
    * each text size by height.
    */
   private void calcSize() {
      lengthSideX = gameView.SWidth;
      lengthSideY = gameView.SHeight;
      // Extra 0.8 shrink applied to every text size on top of the height scale.
      float realRatio = 0.8f;
      // Масштаб относительно базового экрана 480x800
      scaleY = lengthSideY/800.0f;
      scaleX = lengthSideX/480.0f;

      // Text follows height alone: on a 720x1280 screen scaleBase is 1.6 even though scaleX is
      // 1.5.
      scaleBase = scaleY;
      // getDimension returns pixels after the resource's density conversion; a resource that
      // resolves to 65 px gives 65 × 1.6 × 0.8 = 83.2 on a 1280-pixel-tall screen.
      sizetxt65 = gameView.getResources().getDimension(R.dimen.sz65_sp)*scaleBase*realRatio;
      sizetxt45 = gameView.getResources().getDimension(R.dimen.sz45_sp)*scaleBase*realRatio;
      sizetxt40 = gameView.getResources().getDimension(R.dimen.sz40_sp)*scaleBase*realRatio;
      sizetxt35 = gameView.getResources().getDimension(R.dimen.sz35_sp)*scaleBase*realRatio;
      sizetxt32 = gameView.getResources().getDimension(R.dimen.sz32_sp)*scaleBase*realRatio;
      sizetxt30 = gameView.getResources().getDimension(R.dimen.sz30_sp)*scaleBase*realRatio;
      sizetxt27 = gameView.getResources().getDimension(R.dimen.sz27_sp)*scaleBase*realRatio;
      sizetxt26 = gameView.getResources().getDimension(R.dimen.sz26_sp)*scaleBase*realRatio;
      sizetxt25 = gameView.getResources().getDimension(R.dimen.sz25_sp)*scaleBase*realRatio;
      sizetxt24 = gameView.getResources().getDimension(R.dimen.sz24_sp)*scaleBase*realRatio;
      sizetxt22 = gameView.getResources().getDimension(R.dimen.sz22_sp)*scaleBase*realRatio;
      sizetxt20 = gameView.getResources().getDimension(R.dimen.sz20_sp)*scaleBase*realRatio;
   }

  // Преференции
  public SharedPreferences getSettings() {
      return gameView.DoNSettings;
  }

  /**
   * Draws the placeholder splash only while currentScreen is SCREEN_NONE; once any other screen
   * value is set, calls draw nothing.
   */
  public void showLoading(Canvas canvas) {
       if (ValUser.currentScreen==ValueUser.SCREEN_NONE) {
          // Фон-заглушка на первое время
          paint.setShader(new RadialGradient(lengthSideX/2, lengthSideY/2, lengthSideY*0.6f, 0xffEEDDEE, 0xff407954, Shader.TileMode.CLAMP));
          canvas.drawPaint(paint);
          // This second gradient is only set on the paint here; it colours the title text drawn
          // next, centred higher at 30% of the height.
          paint.setShader(new RadialGradient(lengthSideX/2, lengthSideY*0.3f, lengthSideY*0.4f, 0xffEEFFEE, 0xff609F74, Shader.TileMode.CLAMP));
          paint.setTextSize(sizetxt65);
          paint.setTextAlign(Paint.Align.CENTER);
          canvas.drawText(gameView.getResources().getString(R.string.app_name), lengthSideX/2, lengthSideY*0.31f, paint);
          // With a shader set, the paint would fill the box with the gradient and ignore setColor,
          // so the shader is cleared before the flat grey box.
          paint.setShader(null);
          paint.setStyle(Paint.Style.FILL);
          paint.setColor(0xAA555555);
          // Corner radii use integer division, so 480/35 gives 13 and 800/35 gives 22 pixels.
          canvas.drawRoundRect(rectSize, lengthSideX/35, lengthSideY/35, paint);
          paint.setColor(0xffdddddd);
          paint.setTextSize(sizetxt35);
          paint.setTextAlign(Paint.Align.CENTER);
          // A baseline at 51% of the height places the label inside the box, which runs from 47%
          // to 53%.
          canvas.drawText(gameView.getResources().getString(R.string.text_loading), lengthSideX/2, lengthSideY*0.51f, paint);
       }
  }
   
  /**
   * Decodes the sprites every level uses; loadGameScreen calls it after the level-specific method,
   * so each game screen load fills these lists once.
   */
  private void loadShareLevel() {
      toadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.c_toad1));
      toadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.c_toad2));
      toadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.c_toad3));
      toadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.c_toad4));
      // Левая и правая жабы
      leftToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.lt_toad1));
      leftToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.lt_toad2));
      rightToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rt_toad1));
      rightToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rt_toad2));
      // The damage, fly, shot and spit lists each get one or two frames here; clearGameScreen and
      // clearTrainingScreen both empty them.
      damageToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.da_toad1));
      damageToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.da_toad2));
      flyToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.up_toad1));
      flyToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.up_toad2));
      shotToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.sh_toad));
      plevokToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.plevok));
      // Остальное
      pluhList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pluh1));
      pluhList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pluh2));
      pluhList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pluh3));
      moneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.money_a1));
      moneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.money_a2));
      moneyList2.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.money_b1));
      moneyList2.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.money_b2));
      giveMoneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.givemoney1));
      giveMoneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.givemoney2));
      giveMoneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.givemoney3));
      giveMoneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.givemoney4));
      // GFX
      drop1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.drop1));
      drop2List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.drop2));
      fogList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.fog));

      // pearlList, heartList, starList, ComponentList, buttonList and grandList are filled here
      // for the game screen; clearGameScreen empties all six.
      pearlList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pearl));

      heartList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.heart));
      starList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.star));

      ComponentList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.component));
      buttonList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button));
      // Pause, ok, restart and menu buttons hold one image each; ok and menu are also loaded by
      // loadAreaScreen.
      buttonPauseList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button_pause));
      buttonOkList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button_ok));
      buttonRestartList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button_restart));
      buttonMenuList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button_menu));


      finishList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish1));
      finishList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish2));

      mosquitoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.mosquito1));
      mosquitoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.mosquito2));

      grandList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.grand));

      // Five frames, die1 to die5, in order.
      dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die1));
      dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die2));
      dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die3));
      dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die4));
      dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die5));

      // Three smoke frames; loadFinishScreen and loadTrainingScreen append the same three to this
      // list.
      boomSmokeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomsmoke1));
      boomSmokeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomsmoke2));
      boomSmokeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomsmoke3));
      
      brevnoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.brevnos1));
      brevnoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.brevnos2));


  }

  /**
   * Adds level 1 scenery: one frame for each plant and shore list, four water frames and two box
   * frames.
   */
  public void loadLevel1(float volumeMusic) {
    plant1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant1_1));
    plant2List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant2_1));
    plant3List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant3_1));

    leftshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.leftshore_1));
    rightshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rightshore_1));

    // As in every level method, water frames run 1, 2, 3, 2, so a looping index moves forward and
    // back.
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water1_1));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_1));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water3_1));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_1));

    boxList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.box1));
    boxList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.box2));

  }

  /**
   * Adds level 2 scenery plus two frames each for bottles and tins.
   */
  public void loadLevel2(float volumeMusic) {
    plant1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant1_2));
    plant2List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant2_2));
    plant3List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant3_2));

    leftshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.leftshore_2));
    rightshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rightshore_2));

    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water1_2));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_2));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water3_2));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_2));

    bottleList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.bottle1));
    bottleList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.bottle2));

    tinList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.tin1));
    tinList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.tin2));
  }

  /**
   * Adds level 3 scenery plus the two pit frames.
   */
  public void loadLevel3(float volumeMusic) {
    plant1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant1_3));
    plant2List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant2_3));
    plant3List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant3_3));

    leftshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.leftshore_3));
    rightshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rightshore_3));

    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water1_3));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_3));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water3_3));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_3));

    pitList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pit1));
    pitList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pit2));
  }

  /**
   * Adds level 4 scenery plus pterodactyl, rock, crocodile, nest and pit sprites; these lists are
   * emptied by clearGameScreen.
   */
  public void loadLevel4(float volumeMusic) {
    plant1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant1_4));
    plant2List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant2_4));
    plant3List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant3_4));

    leftshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.leftshore_4));
    rightshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rightshore_4));

    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water1_4));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_4));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water3_4));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_4));

    pterodactList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pterodact1));
    pterodactList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pterodact2));

    rockList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rockshot));
    
    crocodileList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.crocodile1));
    crocodileList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.crocodile2));
    nestList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.nest1));
    nestList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.nest2));

    pitList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pit1));
    pitList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pit2));
  }


  /**
   * Adds level 5 scenery plus ice, penguin, snowy log and pit frames.
   */
  public void loadLevel5(float volumeMusic) {
    plant1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant1_5));
    plant2List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant2_5));
    plant3List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant3_5));

    leftshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.leftshore_5));
    rightshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rightshore_5));

    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water1_5));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_5));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water3_5));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_5));

    iceList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.ice1));
    iceList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.ice2));

    penguineList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.penguin1));
    penguineList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.penguin2));

    snowbrevnoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.brevnossnow1));
    snowbrevnoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.brevnossnow2));
    
    pitList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pit1));
    pitList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pit2));
  }


  /**
   * Adds level 6 scenery plus tire, bomb and pit frames.
   */
  public void loadLevel6(float volumeMusic) {
    plant1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant1_6));
    plant2List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant2_6));
    plant3List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant3_6));

    leftshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.leftshore_6));
    rightshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rightshore_6));

    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water1_6));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_6));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water3_6));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_6));

    tireList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.tire1));
    tireList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.tire2));
 
    bombList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.bomb1));
    bombList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.bomb2));

    pitList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pit1));
    pitList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pit2));
  }

  /**
   * Adds level 7 scenery plus cask, left and right shifter, and snowy log frames.
   */
  public void loadLevel7(float volumeMusic) {
    plant1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant1_7));
    plant2List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant2_7));
    plant3List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.waterplant3_7));

    leftshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.leftshore_7));
    rightshore.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rightshore_7));

    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water1_7));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_7));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water3_7));
    waterList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.water2_7));
 
    caskList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.cask1));
    caskList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.cask2));

    shiftLeftList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.shifter_l1));
    shiftLeftList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.shifter_l2));

    shiftRightList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.shifter_r1));
    shiftRightList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.shifter_r2));

    snowbrevnoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.brevnossnow1));
    snowbrevnoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.brevnossnow2));
}	 
  
  /**
   * A numLevel from 1 to 7 selects one level method; any other value loads only the shared sprites
   * and audio. Level sprites are appended first, then loadShareLevel runs, then every level gets
   * the fire, platform, barrel and swirl frames.
   */
  public void loadGameScreen(float volumeMusic, int numLevel) {
      if(numLevel==1) {
        loadLevel1(volumeMusic);
      }
      if(numLevel==2) {
        loadLevel2(volumeMusic);
      }
      if(numLevel==3) {
        loadLevel3(volumeMusic);
      }
      if(numLevel==4) {
        loadLevel4(volumeMusic);
      }
      if(numLevel==5) {
        loadLevel5(volumeMusic);
      }
      if(numLevel==6) {
        loadLevel6(volumeMusic);
      }
      if(numLevel==7) {
        loadLevel7(volumeMusic);
      }
      loadShareLevel();
      // Three fire frames and two frames each for platforms, barrels and swirls, loaded for any
      // level.
      boomFireList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomfire1));
      boomFireList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomfire2));
      boomFireList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomfire3));

      platformList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.platform1));
      platformList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.platform2));

      barrelList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.barrel1));
      barrelList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.barrel2));

      swirlList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.swirl1));
      swirlList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.swirl2));

      // The pool allows up to 100 streams at once on the music audio stream; load returns a sample
      // ID straight away while decoding runs in the background, so a play issued before a sample
      // finishes loading may produce no sound.
      if (ValUser.volumeSound>0) {
        sounds = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
        sQuaa = sounds.load(gameView.getContext(), R.raw.qua, 1);
        sPickUp = sounds.load(gameView.getContext(), R.raw.pickup, 1);
        sOoeee = sounds.load(gameView.getContext(), R.raw.ooeee, 1);
        sRain = sounds.load(gameView.getContext(), R.raw.rain, 1); 
        sThunder = sounds.load(gameView.getContext(), R.raw.thunder, 1); 
        sBreak = sounds.load(gameView.getContext(), R.raw.breaking, 1); 
        sBoom = sounds.load(gameView.getContext(), R.raw.booming, 1); 
        sDowning = sounds.load(gameView.getContext(), R.raw.downing, 1); 
        sDamaging = sounds.load(gameView.getContext(), R.raw.damaging, 1); 
        sCollapse = sounds.load(gameView.getContext(), R.raw.collapse, 1); 
        sSplash = sounds.load(gameView.getContext(), R.raw.splash, 1); 
        sFinish = sounds.load(gameView.getContext(), R.raw.finishing, 1); 
        sClick = sounds.load(gameView.getContext(), R.raw.click, 1); 
        sTik = sounds.load(gameView.getContext(), R.raw.tik, 1); 
        sDindon= sounds.load(gameView.getContext(), R.raw.dendon, 1); 
        sGameover= sounds.load(gameView.getContext(), R.raw.gameover, 1); 
        sPlunk= sounds.load(gameView.getContext(), R.raw.plunk, 1); 
        sBuzz= sounds.load(gameView.getContext(), R.raw.buzz, 1); 
      }
  
      // MediaPlayer.create returns a prepared player; both channels take ValUser.volumeMusic, and
      // the track loops until the screen's clear method stops it.
      if (ValUser.volumeMusic>0) {
         musicBack = MediaPlayer.create(gameView.getContext(), R.raw.speedylevel);
         musicBack.setLooping(true);
         musicBack.setVolume(ValUser.volumeMusic, ValUser.volumeMusic);
         musicBack.start();
      }      
  }
  
  /**
   * Decodes the area-selection art: one image per area 1 to 7, the closed, finished and upcoming
   * overlays, shared icons, and three-frame arrows; the audio is the click and slide samples plus
   * the select-level track.
   */
  public void loadAreaScreen(float volumeMusic) {
    area1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.area1));
    area2List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.area2));
    area3List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.area3));
    area4List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.area4));
    area5List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.area5));
    area6List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.area6));
    area7List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.area7));
    areaCloseList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.closedarea));
    areaFinish.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.areafinish));
    areaFuture.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.comingarea));
    // The pearl, grand, star, component, ok and menu lists are shared with the game screen, so
    // clearAreaScreen must run before a game screen load or these lists hold extra frames.
    pearlList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pearl));
    grandList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.grand));
    starList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.star));
    ComponentList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.component));
    buttonOkList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button_ok));
    buttonMenuList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button_menu));
    // Three frames per arrow direction.
    arrowLeftList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.arrowleft1));
    arrowLeftList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.arrowleft2));
    arrowLeftList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.arrowleft3));
    arrowRightList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.arrowright1));
    arrowRightList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.arrowright2));
    arrowRightList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.arrowright3));
    
    // This pool holds only the click and slide samples; other sample ID fields keep values
    // assigned by earlier pools.
    if (ValUser.volumeSound>0) {
      sounds = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
      sClick = sounds.load(gameView.getContext(), R.raw.click, 1); 
      sSlide = sounds.load(gameView.getContext(), R.raw.slide, 1); 
    }
    
    if (ValUser.volumeMusic>0) {
      musicBack = MediaPlayer.create(gameView.getContext(), R.raw.selectlevel);
      musicBack.setLooping(true);
      musicBack.setVolume(ValUser.volumeMusic, ValUser.volumeMusic);
      musicBack.start();
    }      
  }
  
  /**
   * Decodes the level-select art: stars in full and grey, level tiles in normal, grey and progress
   * forms, and the shared button image; it loads only the click sample and the select-level track.
   */
  public void loadLevelScreen(float volumeMusic) {
    grandList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.grand));
    starList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.star));
    starGreyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.stargrey));
    rectLevelList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rectrace));
    rectLevelGrayList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rectracegray));
    rectLevelProgressList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rectraceprogress));
    buttonList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button));
    
    // Only sClick is valid in this pool.
    if (ValUser.volumeSound>0) {
      sounds = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
      sClick = sounds.load(gameView.getContext(), R.raw.click, 1); 
    }
    
    if (ValUser.volumeMusic>0) {
      musicBack = MediaPlayer.create(gameView.getContext(), R.raw.selectlevel);
      musicBack.setLooping(true);
      musicBack.setVolume(ValUser.volumeMusic, ValUser.volumeMusic);
      musicBack.start();
    }      
  }
  
  /**
   * Loads the title backgrounds, button, click and croak samples, and the title track;
   * clearTitleScreen is its counterpart.
   */
  public void loadTitleScreen(float volumeMusic) {
      // Backgrounds
      tmpBitmap1 = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.titlescreen_1);
      tmpBitmap2 = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.titlescreen_2);
      tmpBitmap3 = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.titlescreen_3);
      tmpBitmap4 = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.titlescreen_4);
      // Adding tmpBitmap3 and tmpBitmap2 a second time makes the six-step sequence 1, 2, 3, 4, 3,
      // 2 without decoding again.
      screenBackList.add(tmpBitmap1);
      screenBackList.add(tmpBitmap2);
      screenBackList.add(tmpBitmap3);
      screenBackList.add(tmpBitmap4);
      screenBackList.add(tmpBitmap3);
      screenBackList.add(tmpBitmap2);
      
      buttonList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button));

      // Loads only click and qua, so only playClick and playQua have samples on this screen.
      if (ValUser.volumeSound>0) {
        sounds = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
        sClick = sounds.load(gameView.getContext(), R.raw.click, 1); 
        sQuaa = sounds.load(gameView.getContext(), R.raw.qua, 1); 
      }
      
      // The same title track is what setMusicVolume creates when no player exists.
      if (ValUser.volumeMusic>0) {
        musicBack = MediaPlayer.create(gameView.getContext(), R.raw.titlemusic);
        musicBack.setLooping(true);
        musicBack.setVolume(ValUser.volumeMusic, ValUser.volumeMusic);
        musicBack.start();
      }      
  }
  
  
  /**
   * Decodes the ending scene's sky, planets, stars, rocket and engine frames, the end banners and
   * shared icons, and loads four samples and the select-level track; clearFinishScreen empties
   * every list filled here.
   */
  public void loadFinishScreen(float volumeMusic) {
      buttonList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button));
      // Взлетный корабль
      FinishDownList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_down));
      FinishRocketList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_rocket));
      FinishSkyBList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_sky_b));
      FinishSkyFList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_sky_f));
      FinishStar1List.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_star1));
      FinishTreeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_tree));
      FinishMeteorList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_meteor));
      FinishPlanetBList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_planet_b));
      FinishPlanetRList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_planet_r));
      FinishPlanetSList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_planet_s));
      FinishPlanetGList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_planet_g));
      FinishStarRList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_star_r));
      FinishStarBList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_star_b));
      FinishEngine.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_engine_1));
      FinishEngine.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_engine_2));
      FinishNest.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finish_nest));
      // The end
      HappyEndList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.happyend));
      // Three smoke frames appended to the list that loadShareLevel also fills, so this screen
      // must follow a clearGameScreen for the list to hold three.
      boomSmokeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomsmoke1));
      boomSmokeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomsmoke2));
      boomSmokeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomsmoke3));
      grandList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.grand));
      starList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.star));
      TheEndList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.theend));
      ComponentList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.component));
      
      // sFlameEngine is loaded only here, so playRocketFlameLoop has a sample only on this screen.
      if (ValUser.volumeSound>0) {
        sounds = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
        sClick = sounds.load(gameView.getContext(), R.raw.click, 1); 
        sTik = sounds.load(gameView.getContext(), R.raw.tik, 1); 
        sFlameEngine = sounds.load(gameView.getContext(), R.raw.rocketflame, 1);
        sDindon= sounds.load(gameView.getContext(), R.raw.dendon, 1); 
      }
    
      if (ValUser.volumeMusic>0) {
        musicBack = MediaPlayer.create(gameView.getContext(), R.raw.selectlevel);
        musicBack.setLooping(true);
        musicBack.setVolume(ValUser.volumeMusic, ValUser.volumeMusic);
        musicBack.start();
      }            
  }
  
  
/**
 * Builds a training game screen from the level 1 scenery plus some of the toad, money, death,
 * smoke, log and box sprites and a finger image, without calling loadShareLevel;
 * clearTrainingScreen is its counterpart.
 */
public void loadTrainingScreen(float volumeMusic) {
    loadLevel1(volumeMusic);
    toadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.c_toad1));
    toadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.c_toad2));
    toadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.c_toad3));
    toadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.c_toad4));
    leftToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.lt_toad1));
    leftToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.lt_toad2));
    rightToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rt_toad1));
    rightToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.rt_toad2));
    damageToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.da_toad1));
    damageToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.da_toad2));
    flyToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.up_toad1));
    flyToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.up_toad2));
    shotToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.sh_toad));
    plevokToadList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.plevok));
    pluhList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pluh1));
    pluhList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pluh2));
    pluhList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.pluh3));
    moneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.money_a1));
    moneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.money_a2));
    moneyList2.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.money_b1));
    moneyList2.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.money_b2));
    giveMoneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.givemoney1));
    giveMoneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.givemoney2));
    giveMoneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.givemoney3));
    giveMoneyList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.givemoney4));
    buttonList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.button));
    dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die1));
    dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die2));
    dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die3));
    dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die4));
    dieList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.die5));
    boomSmokeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomsmoke1));
    boomSmokeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomsmoke2));
    boomSmokeList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.boomsmoke3));
    
    brevnoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.brevnos1));
    brevnoList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.brevnos2));

    boxList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.box1));
    boxList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.box2));

    // fingerList is filled only here and emptied only by clearTrainingScreen.
    fingerList.add(BitmapFactory.decodeResource(gameView.getResources(), R.drawable.finger));

    // Ten samples are loaded; rain, thunder, ooeee, downing, collapse, gameover, buzz, dindon,
    // slide and flame are not in this pool.
    if (ValUser.volumeSound>0) {
      sounds = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
      sQuaa = sounds.load(gameView.getContext(), R.raw.qua, 1);
      sPickUp = sounds.load(gameView.getContext(), R.raw.pickup, 1);
      sBreak = sounds.load(gameView.getContext(), R.raw.breaking, 1); 
      sBoom = sounds.load(gameView.getContext(), R.raw.booming, 1); 
      sDamaging = sounds.load(gameView.getContext(), R.raw.damaging, 1); 
      sSplash = sounds.load(gameView.getContext(), R.raw.splash, 1); 
      sFinish = sounds.load(gameView.getContext(), R.raw.finishing, 1); 
      sClick = sounds.load(gameView.getContext(), R.raw.click, 1); 
      sTik = sounds.load(gameView.getContext(), R.raw.tik, 1); 
      sPlunk= sounds.load(gameView.getContext(), R.raw.plunk, 1); 
    }

    // Uses the same looping track as the game screen.
    if (ValUser.volumeMusic>0) {
       musicBack = MediaPlayer.create(gameView.getContext(), R.raw.speedylevel);
       musicBack.setLooping(true);
       musicBack.setVolume(ValUser.volumeMusic, ValUser.volumeMusic);
       musicBack.start();
    }      

  
  }
  


  /**
   * Applies a changed ValUser.volumeMusic. An existing player just takes the new level, even 0,
   * and keeps running. With no player, one is created with the title track only if the new volume
   * is above zero.
   */
  public void setMusicVolume() {
      if (musicBack!=null) {
        musicBack.setVolume(ValUser.volumeMusic, ValUser.volumeMusic);
      } else {
        if (ValUser.volumeMusic>0) {
          musicBack = MediaPlayer.create(gameView.getContext(), R.raw.titlemusic);
          musicBack.setLooping(true);
          musicBack.setVolume(ValUser.volumeMusic, ValUser.volumeMusic);
          musicBack.start();
        }        
      }
  }
  
  /**
   * Creates a pool holding only the click sample when sound has been turned on and no pool exists;
   * an existing pool is left as is, since each play call reads ValUser.volumeSound.
   */
  public void setSoundVolume() {
     if (sounds == null) {
        if (ValUser.volumeSound>0) {
           sounds = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
           sClick = sounds.load(gameView.getContext(), R.raw.click, 1); 
        }        
     }
  }

  // Вибрация
  public void vibrating(int inVal) {
      // Vibration runs only when enableVibrate is exactly 1; inVal is passed to the view's
      // vibrator unchanged.
      if (ValUser.enableVibrate==1) {
         gameView.VibEvent.vibrate(inVal);
      }
  }

  /**
   * Each one-shot play method does nothing while volumeSound is 0 or below. Otherwise it plays its
   * sample once at that volume on both channels, with priority 0, no repeat and rate 1. It needs
   * sounds to be non-null, which holds only after a pool was created while sound was on.
   */
  public void playQua() {
     if (ValUser.volumeSound>0) {
        sounds.play(sQuaa, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f);
     }    
  }

  public void playPickUp() {
     if (ValUser.volumeSound>0) {
        sounds.play(sPickUp, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f);
     }    
  }

  public void playOoee() {
     if (ValUser.volumeSound>0) {
        sounds.play(sOoeee, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f);
     }    
  }
 
  /**
   * Loop value -1 repeats until the stream is stopped; the returned stream ID replaces
   * soundStream, so pause, resume and stopRocketFlameLoop act on this rain stream until another
   * loop starts.
   */
  public void playRainLoop() {
     if (ValUser.volumeSound>0) {
       soundStream = sounds.play(sRain, ValUser.volumeSound, ValUser.volumeSound, 0, -1, 1f);
     }    
  }
 
  public void playThunder() {
     if (ValUser.volumeSound>0) {
       sounds.play(sThunder, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
     }    
  } 
 
  public void playBreak() {
     if (ValUser.volumeSound>0) {
       sounds.play(sBreak, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
     }    
  } 
  
  public void playBoom() {
     if (ValUser.volumeSound>0) {
       sounds.play(sBoom, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
     }    
  } 
  
  public void playDown() {
     if (ValUser.volumeSound>0) {
       sounds.play(sDowning, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
     }    
  } 
  
  public void playDamage() {
     if (ValUser.volumeSound>0) {
       sounds.play(sDamaging, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
     }    
  } 
  
  public void playCollapse() {
     if (ValUser.volumeSound>0) {
       sounds.play(sCollapse, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
     }    
  } 
  
  public void playSplash() {
     if (ValUser.volumeSound>0) {
       sounds.play(sSplash, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
     }    
  }    
  
  public void playFinish() {
	     if (ValUser.volumeSound>0) {
	       sounds.play(sFinish, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
	     }    
	  }

  /**
   * Every load method that creates a pool loads sClick, and so does setSoundVolume, which makes
   * this sample the one present on every screen.
   */
  public void playClick() {
     if (ValUser.volumeSound>0) {
       sounds.play(sClick, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
     }    
  } 

  public void playTik() {
     if (ValUser.volumeSound>0) {
       sounds.play(sTik, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
     }    
  } 

  public void playDindon() {
	     if (ValUser.volumeSound>0) {
	       sounds.play(sDindon, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
	     }    
	  } 

  public void playBuzz() {
	     if (ValUser.volumeSound>0) {
	       sounds.play(sBuzz, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
	     }    
	  } 
  
  public void playGameover() {
	     if (ValUser.volumeSound>0) {
	       sounds.play(sGameover, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
	     }    
	  } 
  
  public void playPlunk() {
	     if (ValUser.volumeSound>0) {
	       sounds.play(sPlunk, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
	     }    
	  } 
  
  public void playSlide() {
	     if (ValUser.volumeSound>0) {
	       sounds.play(sSlide, ValUser.volumeSound, ValUser.volumeSound, 0, 0, 1f); 
	     }    
	  } 
  
  /**
   * Same pattern as the rain loop: an endless stream whose ID overwrites soundStream.
   */
  public void playRocketFlameLoop() {
	     if (ValUser.volumeSound>0) {
	       soundStream = sounds.play(sFlameEngine, ValUser.volumeSound, ValUser.volumeSound, 0, -1, 1f);
	     }    
	  }
 
  /**
   * Stops whatever stream soundStream names, which is the flame only if playRocketFlameLoop
   * started the last tracked loop; soundStream itself keeps its value.
   */
  public void stopRocketFlameLoop() {
	     if (ValUser.volumeSound>0) {
	    	 sounds.stop(soundStream);
	     }    
	  }	 
  
  // Пауза и возврат звуков
  public void pauseMusicBackGround() {
     // musicBack is null between a screen's clear and the next screen's load.
     if (ValUser.volumeMusic>0) {
        // Pausing keeps the playback position, so resumeMusicBackGround continues the track from
        // where it stopped.
        if (musicBack!=null) {
           musicBack.pause();	        
        }
     }
     // soundStream is 0 when no loop has started since the last clear, and SoundPool.play returns
     // 0 when it fails, so this check skips pausing a stream that does not exist.
     if (ValUser.volumeSound>0) {
        if (soundStream>0) {
           sounds.pause(soundStream);
        }	   
     }     
  } 
   
  /**
   * Mirrors pauseMusicBackGround: start on a paused player resumes from the saved position, and
   * the looped effect resumes only if a stream ID and a pool both exist.
   */
  public void resumeMusicBackGround() {
     if (ValUser.volumeMusic>0) {
        if (musicBack!=null) {
           musicBack.start();	        
        }
     }
     if (ValUser.volumeSound>0) {
        if ( (soundStream>0) && (sounds!=null) ){
           sounds.resume(soundStream);
        }	   
     }
  }  

  /**
   * Always returns null, so callers must assign the result back to musicBack; setting the
   * parameter to null does not touch the field. stop comes before release, and a null input passes
   * straight through.
   */
  private MediaPlayer clearMusic(MediaPlayer inMP) {
     if (inMP!=null) {
        inMP.stop();
        inMP.release();
        inMP = null;
     }
     return inMP;     
  }
  
  /**
   * Recycles each bitmap to free its pixel memory, then removes it through the iterator, which
   * allows deletion during iteration without a ConcurrentModificationException. On return the list
   * is empty, and the next load appends from index 0.
   */
  private void clearListBmp(Iterator<Bitmap> tmpIter) {
       while(tmpIter.hasNext()) {
          Bitmap SPL = tmpIter.next();
          SPL.recycle();
          tmpIter.remove();
       }              
  }
  
  /**
   * Empties every list loadAreaScreen fills, then releases both audio objects, leaving musicBack
   * and sounds null and soundStream 0 so the next screen's load starts from nothing.
   */
  public void clearAreaScreen() {
      clearListBmp(area1List.iterator());
      clearListBmp(area2List.iterator());
      clearListBmp(area3List.iterator());
      clearListBmp(area4List.iterator());
      clearListBmp(area5List.iterator());
      clearListBmp(area6List.iterator());
      clearListBmp(area7List.iterator());
      clearListBmp(areaCloseList.iterator());
      clearListBmp(areaFinish.iterator());
      clearListBmp(areaFuture.iterator());      
      clearListBmp(pearlList.iterator());
      clearListBmp(grandList.iterator());
      clearListBmp(starList.iterator());
      clearListBmp(arrowLeftList.iterator());
      clearListBmp(arrowRightList.iterator());
      clearListBmp(ComponentList.iterator());
      clearListBmp(buttonOkList.iterator());
      clearListBmp(buttonMenuList.iterator());
 
      musicBack = clearMusic(musicBack);
      if (sounds!=null) {
        // soundStream is zeroed before release so pause and resume skip the old stream ID, which
        // belongs to the pool being released.
        soundStream = 0;
        // Releasing the pool frees all its samples; the sample ID fields keep their old numbers
        // until a later load reassigns them.
        sounds.release();
        sounds = null;
      }
  }
  
  /**
   * Empties all seven lists loadLevelScreen fills and releases the audio in the same way as the
   * other clear methods.
   */
  public void clearLevelScreen() {
      clearListBmp(grandList.iterator());
      clearListBmp(starList.iterator());
      clearListBmp(starGreyList.iterator());
      clearListBmp(rectLevelList.iterator());
      clearListBmp(rectLevelGrayList.iterator());
      clearListBmp(rectLevelProgressList.iterator());
      clearListBmp(buttonList.iterator());

      musicBack = clearMusic(musicBack);
      if (sounds!=null) {
        soundStream = 0;
        sounds.release();
        sounds = null;
      }
  }
  
  
  /**
   * Covers every list that any of the seven level methods, loadShareLevel and loadGameScreen fill,
   * so it works whichever numLevel was loaded; a list that level never filled is already empty and
   * the loop does nothing.
   */
  public void clearGameScreen() {
      clearListBmp(waterList.iterator());
      clearListBmp(brevnoList.iterator());
      clearListBmp(toadList.iterator());
      clearListBmp(pluhList.iterator());
      clearListBmp(leftshore.iterator());
      clearListBmp(rightshore.iterator());
      clearListBmp(plant1List.iterator());
      clearListBmp(plant2List.iterator());
      clearListBmp(plant3List.iterator());
      clearListBmp(leftToadList.iterator());
      clearListBmp(rightToadList.iterator());
      clearListBmp(damageToadList.iterator());
      clearListBmp(flyToadList.iterator());
      clearListBmp(shotToadList.iterator());
      clearListBmp(plevokToadList.iterator());
      clearListBmp(moneyList.iterator());
      clearListBmp(moneyList2.iterator());
      clearListBmp(giveMoneyList.iterator());
      clearListBmp(finishList.iterator());
      clearListBmp(mosquitoList.iterator());
      clearListBmp(grandList.iterator());
      clearListBmp(dieList.iterator());
      clearListBmp(drop1List.iterator());
      clearListBmp(drop2List.iterator());
      clearListBmp(fogList.iterator());
      clearListBmp(boxList.iterator());
      clearListBmp(bottleList.iterator());
      clearListBmp(tinList.iterator());
      clearListBmp(platformList.iterator());
      clearListBmp(barrelList.iterator());
      clearListBmp(boomFireList.iterator());
      clearListBmp(boomSmokeList.iterator());
      clearListBmp(pitList.iterator());
      clearListBmp(swirlList.iterator());
      clearListBmp(pterodactList.iterator());
      clearListBmp(rockList.iterator());
      clearListBmp(pearlList.iterator());
      clearListBmp(heartList.iterator());
      clearListBmp(starList.iterator());
      clearListBmp(ComponentList.iterator());
      clearListBmp(buttonList.iterator());
      clearListBmp(buttonPauseList.iterator());
      clearListBmp(buttonRestartList.iterator());
      clearListBmp(buttonMenuList.iterator());
      clearListBmp(buttonOkList.iterator());
      
      // The battle, snow and hard-area lists are filled only by levels 4 to 7, so on other levels
      // these calls find empty lists.
      clearListBmp(crocodileList.iterator());
      clearListBmp(nestList.iterator());
      
      clearListBmp(iceList.iterator());
      clearListBmp(snowbrevnoList.iterator());
      clearListBmp(penguineList.iterator());
      
      clearListBmp(tireList.iterator());
      clearListBmp(bombList.iterator());
      clearListBmp(caskList.iterator());
      clearListBmp(shiftLeftList.iterator());
      clearListBmp(shiftRightList.iterator());
      
      musicBack = clearMusic(musicBack);
      if (sounds!=null) {
        soundStream = 0;
        sounds.release();
        sounds = null;
      }
  }
  
  /**
   * Must follow loadTitleScreen: the four tmpBitmap fields are used without a null check, so
   * calling this when they are null throws a NullPointerException.
   */
  public void clearTitleScreen() {
      tmpBitmap1.recycle();
      tmpBitmap2.recycle();
      tmpBitmap3.recycle();
      tmpBitmap4.recycle();
      tmpBitmap1 = null;
      tmpBitmap2 = null;
      tmpBitmap3 = null;
      tmpBitmap4 = null;
      clearListBmp(screenBackList.iterator());
      clearListBmp(buttonList.iterator());

      // The title music is released here; setMusicVolume would create a new title player only if
      // called while musicBack is null.
      musicBack = clearMusic(musicBack);
      if (sounds!=null) {
         soundStream = 0;
         sounds.release();
         sounds = null;
      }

 
  }


  /**
   * Empties every list loadFinishScreen fills, including the shared smoke, star, grand, component
   * and button lists, then releases the audio.
   */
  public void clearFinishScreen() {
     clearListBmp(FinishDownList.iterator());
     clearListBmp(FinishRocketList.iterator());
     clearListBmp(FinishSkyBList.iterator());
     clearListBmp(FinishSkyFList.iterator());
     clearListBmp(FinishStar1List.iterator());
     clearListBmp(FinishTreeList.iterator());
     clearListBmp(FinishMeteorList.iterator());
     clearListBmp(FinishPlanetBList.iterator());
     clearListBmp(FinishPlanetRList.iterator());
     clearListBmp(FinishPlanetSList.iterator());
     clearListBmp(FinishPlanetGList.iterator());
     clearListBmp(FinishStarBList.iterator());
     clearListBmp(FinishStarRList.iterator());
     clearListBmp(FinishEngine.iterator());
     clearListBmp(FinishNest.iterator());
     clearListBmp(HappyEndList.iterator());
     clearListBmp(TheEndList.iterator());
     clearListBmp(ComponentList.iterator());
     clearListBmp(grandList.iterator());
     clearListBmp(starList.iterator());
     clearListBmp(boomSmokeList.iterator());
     clearListBmp(buttonList.iterator());
   
     musicBack = clearMusic(musicBack);
     if (sounds!=null) {
       soundStream = 0;
       sounds.release();
       sounds = null;
     }     
  }

  /**
   * Empties every list loadTrainingScreen fills, including the level 1 scenery added through
   * loadLevel1 and the finger image, then releases the audio.
   */
  public void clearTrainingScreen() {
      clearListBmp(waterList.iterator());
      clearListBmp(brevnoList.iterator());
      clearListBmp(toadList.iterator());
      clearListBmp(pluhList.iterator());
      clearListBmp(leftshore.iterator());
      clearListBmp(rightshore.iterator());
      clearListBmp(plant1List.iterator());
      clearListBmp(plant2List.iterator());
      clearListBmp(plant3List.iterator());
      clearListBmp(leftToadList.iterator());
      clearListBmp(rightToadList.iterator());
      clearListBmp(damageToadList.iterator());
      clearListBmp(flyToadList.iterator());
      clearListBmp(shotToadList.iterator());
      clearListBmp(plevokToadList.iterator());
      clearListBmp(moneyList.iterator());
      clearListBmp(moneyList2.iterator());
      clearListBmp(giveMoneyList.iterator());
      clearListBmp(dieList.iterator());
      clearListBmp(boxList.iterator());
      clearListBmp(boomSmokeList.iterator());
      clearListBmp(fingerList.iterator());
      clearListBmp(buttonList.iterator());
      
      musicBack = clearMusic(musicBack);
      if (sounds!=null) {
        soundStream = 0;
        sounds.release();
        sounds = null;
      }
  }
  

}
