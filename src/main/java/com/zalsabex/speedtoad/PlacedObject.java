/*
 * Holds one object placed on the track: its type code, row and order number, all set by the
 * constructor. Three lookups turn the type code into a sprite list taken from a LoaderPictData and
 * into a width and height in pixels. Each size is a base number multiplied by that loader's
 * scaleBase and truncated to int. All three lookups handle the same 23 codes, so a new type needs
 * a branch in each of them.
 */
package com.zalsabex.speedtoad;

import android.graphics.Bitmap;

import java.util.List;

// Пемезещаемые объекты 

public class PlacedObject
	{
	/**
	 * Code 0, or any code that no branch below matches, makes getBmp return null and getWidth and
	 * getHeight return 0.
	 */
	public int typeObject=0;	// 1,2 - монеты ; 10 - комар; 20 - бревно ; 21 - банка ; 22 - шина ; 23 - бревно в снегу ; 30 - кит ; 40 - крокодил ; 50 - бочка 
								// 60 - яшик ; 100 - платформа ; 110 - вихрь  121,120-сдвиг вправо , влево ; 150 - бомба 
								// 200 - птеродактиль 
								// 300 - пингвин 
								// 1000 - финиш   								
	public int numOrder=0;		// номер следования платформы
	public int row=-1;			// ряд, в котором находится объект 
	
	/**
	 * Stores the arguments unchanged, with no range check. An unknown type only shows up later, as
	 * a null list or a zero size from the lookups.
	 */
	public PlacedObject(int inRow, int inOrder, int inType)
		{
		row=inRow;
		numOrder=inOrder;
		typeObject=inType;	
		}
	
	
	/**
	 * Returns the loader's own list field for the type, not a copy, so every object of the same
	 * type shares that list.
	 */
	public List<Bitmap> getBmp(LoaderPictData inbmp)
		{
		List<Bitmap> locBmp=null;

		// The ifs do not stop at the first match, but each code appears only once, so at most one
		// assignment happens.
		if (typeObject==1) locBmp=inbmp.moneyList;
		if (typeObject==2) locBmp=inbmp.moneyList2;
		if (typeObject==10) locBmp=inbmp.mosquitoList;
		if (typeObject==20) locBmp=inbmp.brevnoList;
		if (typeObject==21) locBmp=inbmp.tinList;
		if (typeObject==22) locBmp=inbmp.tireList;
		if (typeObject==23) locBmp=inbmp.snowbrevnoList;		
		if (typeObject==30) locBmp=inbmp.pitList;
		if (typeObject==40) locBmp=inbmp.crocodileList;
		if (typeObject==50) locBmp=inbmp.barrelList;
		if (typeObject==60) locBmp=inbmp.boxList;
		if (typeObject==61) locBmp=inbmp.bottleList;
		if (typeObject==62) locBmp=inbmp.nestList;
		if (typeObject==63) locBmp=inbmp.iceList;
		if (typeObject==64) locBmp=inbmp.caskList;
		if (typeObject==100) locBmp=inbmp.platformList;		
		if (typeObject==110) locBmp=inbmp.swirlList;
		if (typeObject==120) locBmp=inbmp.shiftLeftList;		
		if (typeObject==121) locBmp=inbmp.shiftRightList;
		if (typeObject==150) locBmp=inbmp.bombList;
		if (typeObject==200) locBmp=inbmp.pterodactList;
		if (typeObject==300) locBmp=inbmp.penguineList;
		if (typeObject==1000) locBmp=inbmp.finishList;	
		
		return locBmp;
		}
	
	
	/**
	 * The base width is 150 for most types and 450 for codes 30, 120, 121, 300 and 1000. For
	 * example, with scaleBase 0.5, code 30 gives (int)(450*0.5) = 225.
	 */
	public int getWidth(LoaderPictData inbmp)
	{
	int locH=0;
	if (typeObject==1) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==2) locH=(int)(150*inbmp.scaleBase);	
	if (typeObject==10) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==20) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==21) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==22) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==23) locH=(int)(150*inbmp.scaleBase);	
	if (typeObject==30) locH=(int)(450*inbmp.scaleBase);
	if (typeObject==40) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==50) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==60) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==61) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==62) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==63) locH=(int)(150*inbmp.scaleBase);	
	if (typeObject==64) locH=(int)(150*inbmp.scaleBase);			
	if (typeObject==100) locH=(int)(150*inbmp.scaleBase);	
	if (typeObject==110) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==120) locH=(int)(450*inbmp.scaleBase);
	if (typeObject==121) locH=(int)(450*inbmp.scaleBase);	
	if (typeObject==150) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==200) locH=(int)(150*inbmp.scaleBase);
	if (typeObject==300) locH=(int)(450*inbmp.scaleBase);
	if (typeObject==1000) locH=(int)(450*inbmp.scaleBase);	
	return locH;
	}
	
	
/**
 * Base heights run from 50 (code 1000) to 280 (code 30). The cast truncates, so code 10 with
 * scaleBase 0.75 gives 71*0.75 = 53.25, stored as 53.
 */
public int getHeight(LoaderPictData inbmp)
	{
	int locH=0;
	if (typeObject==1) locH=(int)(55*inbmp.scaleBase);
	if (typeObject==2) locH=(int)(55*inbmp.scaleBase);	
	if (typeObject==10) locH=(int)(71*inbmp.scaleBase);
	if (typeObject==20) locH=(int)(55*inbmp.scaleBase);
	if (typeObject==21) locH=(int)(90*inbmp.scaleBase);
	if (typeObject==22) locH=(int)(90*inbmp.scaleBase);
	if (typeObject==23) locH=(int)(55*inbmp.scaleBase);		
	if (typeObject==30) locH=(int)(280*inbmp.scaleBase);
	if (typeObject==40) locH=(int)(120*inbmp.scaleBase);
	if (typeObject==50) locH=(int)(90*inbmp.scaleBase);
	if (typeObject==60) locH=(int)(90*inbmp.scaleBase);
	if (typeObject==61) locH=(int)(55*inbmp.scaleBase);
	if (typeObject==62) locH=(int)(100*inbmp.scaleBase);
	if (typeObject==63) locH=(int)(75*inbmp.scaleBase);	
	if (typeObject==64) locH=(int)(90*inbmp.scaleBase);			
	if (typeObject==100) locH=(int)(128*inbmp.scaleBase);	
	if (typeObject==110) locH=(int)(128*inbmp.scaleBase);
	if (typeObject==120) locH=(int)(180*inbmp.scaleBase);
	if (typeObject==121) locH=(int)(180*inbmp.scaleBase);	
	if (typeObject==150) locH=(int)(128*inbmp.scaleBase);
	if (typeObject==200) locH=(int)(113*inbmp.scaleBase);
	if (typeObject==300) locH=(int)(140*inbmp.scaleBase);
	if (typeObject==1000) locH=(int)(50*inbmp.scaleBase);	
	return locH;
	}

	}
