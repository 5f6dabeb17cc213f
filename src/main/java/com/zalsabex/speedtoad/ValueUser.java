/*
 * Holds the player's settings, screen navigation state and per-level progress, and persists them
 * in SharedPreferences. Progress is kept in four boolean grids indexed [area][level] (7 by 10).
 * The count methods read these grids, for example to total stars per area or overall. saveData and
 * loadData map each cell to its own key, built from a prefix, the area, "_" and the level, such as
 * "starLife3_9". The volume levels are ints from 0 to 3, and convertVolume turns them into the
 * float fields.
 */
package com.zalsabex.speedtoad;

import android.content.SharedPreferences;

public class ValueUser 
{
	/**
	 * Ids for the lastScreen, nextScreen and currentScreen fields.
	 */
	static final byte SCREEN_NONE 		= 0;
	static final byte SCREEN_TITLE_GAME = 1;
	static final byte SCREEN_AREA 		= 2;
	static final byte SCREEN_LEVEL 		= 3;
	static final byte SCREEN_GAMEPLAY 	= 4;
	static final byte SCREEN_SETUP 		= 5;
	static final byte SCREEN_FINAL 		= 6;
	static final byte SCREEN_TRAINING 	= 7;
	
	static final byte SCREEN_EXIT 		= -100;
	static final byte SCREEN_BEGIN 		= 10;
	
	/**
	 * Size of every progress grid, giving 70 cells per grid.
	 */
	static final byte COUNT_AREA 		= 7;
	static final byte COUNT_LEVEL	 	= 10;
	
	/**
	 * Seven entries, one per area index while COUNT_AREA is 7.
	 */
	public static final int[] needPearl = new int[]{0, 7, 15, 30, 50, 70, 90};
	
	public int lastScreen = SCREEN_NONE;
	public int nextScreen = SCREEN_NONE;
	public int currentScreen = SCREEN_NONE;
	public int subTypeScreen = 0;
	
	public int extraScreenValue = 0;
	
	public int qualityWater;
	public int qualityWeather;
	
	public boolean[][] findedMosquito;
	public boolean[][] starWinner;
	public boolean[][] starLife;
	public boolean[][] starMoney;
	
	public int scoreGameUser;
	
	/**
	 * Level from 0 to 3; convertVolume derives volumeSound and volumeMusic from these.
	 */
	public int IvolumeSound = 3;
	public int IvolumeMusic = 3;
	public float volumeSound = 1.0f;
	public float volumeMusic = 1.0f;
	public int enableVibrate = 1;
	
	// Variables save/load
	// These strings are the stored preference keys; renaming one makes saved values load as
	// defaults.
	private static final String	SETDON_volumeSound 		= "volumeSound";
	private static final String	SETDON_volumeMusic 		= "volumeMusic";
	private static final String	SETDON_enableVibrate	= "enableVibrate";
	
	private static final String	SETDON_scoreGameUser 	= "scoreGameUser";
	private static final String	SETDON_qualityWeather 	= "qualityWeather";
	private static final String	SETDON_qualityWater 	= "qualityWater";
	
	private static final String	SETDON_findedMosquito 	= "findedMosquito";
	private static final String	SETDON_starWinner 		= "starWinner";
	private static final String	SETDON_starLife 		= "starLife";
	private static final String	SETDON_starMoney 		= "starMoney";
	
	/**
	 * The arrays must be allocated here before loadData runs, since loadData only fills existing
	 * cells.
	 */
	public ValueUser()
	{
		findedMosquito = new boolean[COUNT_AREA][COUNT_LEVEL];
		starWinner = new boolean[COUNT_AREA][COUNT_LEVEL];
		starLife = new boolean[COUNT_AREA][COUNT_LEVEL];
		starMoney = new boolean[COUNT_AREA][COUNT_LEVEL];
		
		scoreGameUser = 0;
		
		for(int i=0; i < COUNT_AREA; i++)
		{
			for(int j=0; j < COUNT_LEVEL; j++)
			{
				findedMosquito[i][j] = false;
				starWinner[i][j] = false;
				starLife[i][j] = false;
				starMoney[i][j] = false;
			}
		}
	}
	
	/**
	 * Counts set flags in all three star grids, so the maximum is 7 * 10 * 3 = 210.
	 */
	public int getCountAllStar()
	{
		int locSum = 0;
		for(int i=0; i < COUNT_AREA; i++)
		{
			for(int j=0; j < COUNT_LEVEL; j++)
			{
				if(starWinner[i][j])
					locSum += 1;
				if(starLife[i][j])
					locSum += 1;
				if(starMoney[i][j])
					locSum += 1;
			}
		}
		return locSum;
	}
	
	/**
	 * 10 levels with three stars each gives 30.
	 */
	public int getCountMaxStarArea()
	{
		return COUNT_LEVEL*3;
	}
	
	/**
	 * num must be 0 to 6, or the array access throws ArrayIndexOutOfBoundsException.
	 */
	public int getCountStarArea(int num)
	{
		int locSum = 0;
		for(int j=0; j < COUNT_LEVEL; j++)
		{
			if(starWinner[num][j])
				locSum += 1;
			if(starLife[num][j])
				locSum += 1;
			if(starMoney[num][j])
				locSum += 1;
		}
		return locSum;
	}
	
	public int getCountAllMosquito()
	{
		int locSum = 0;
		for(int i=0; i < COUNT_AREA; i++)
		{
			for(int j=0; j < COUNT_LEVEL; j++)
			{
				if(findedMosquito[i][j])
					locSum += 1;
			}
		}
		return locSum;
	}
	
	public int getCountMaxMosquitoArea()
	{
		return COUNT_LEVEL;
	}
	
	public int getCountMosquitoArea(int num)
	{
		int locSum = 0;
		for(int j=0; j < COUNT_LEVEL; j++)
		{
			if(findedMosquito[num][j])
				locSum += 1;
		}
		return locSum;
	}
	
	/**
	 * An area counts only when the winner star of its last level (index 9) is set; earlier levels
	 * are not checked.
	 */
	public int getCountCompleteArea()
	{
		int locSum = 0;
		for(int i=0; i < COUNT_AREA; i++)
		{
			if(starWinner[i][COUNT_LEVEL - 1])
				locSum += 1;
		}
		return locSum;
	}
	
	/**
	 * Writes 6 ints and 4 * 70 = 280 booleans in one editor batch.
	 */
	public void saveData(SharedPreferences mSettings)
	{
		// Refreshes the floats so they match the int levels being stored.
		convertVolume();
		// Settings
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putInt(SETDON_volumeSound, IvolumeSound);
		editor.putInt(SETDON_volumeMusic, IvolumeMusic);
		editor.putInt(SETDON_enableVibrate, enableVibrate);
		// Value Game
		editor.putInt(SETDON_scoreGameUser, scoreGameUser);
		editor.putInt(SETDON_qualityWater, qualityWater);
		editor.putInt(SETDON_qualityWeather, qualityWeather);
		// Data Game Mosquito
		for(int i=0; i < COUNT_AREA; i++)
			for(int j=0; j < COUNT_LEVEL; j++)
				editor.putBoolean(SETDON_findedMosquito + i + "_"+j, findedMosquito[i][j]);
		for(int i=0; i < COUNT_AREA; i++)
			for(int j=0; j < COUNT_LEVEL; j++)
				editor.putBoolean(SETDON_starWinner + i + "_"+j, starWinner[i][j]);
		for(int i=0; i < COUNT_AREA; i++)
			for(int j=0; j < COUNT_LEVEL; j++)
				editor.putBoolean(SETDON_starLife + i + "_"+j, starLife[i][j]);
		for(int i=0; i < COUNT_AREA; i++)
			for(int j=0; j < COUNT_LEVEL; j++)
				editor.putBoolean(SETDON_starMoney + i + "_"+j, starMoney[i][j]);
		
		// commit writes synchronously, so the data is on storage when saveData returns.
		editor.commit();
	}
	
	/**
	 * Maps 0, 1, 2 and 3 to 0, 0.25, 0.5 and 1.0; for example, level 2 gives 0.5. Any other value
	 * leaves the float unchanged.
	 */
	public void convertVolume()
	{
		switch (IvolumeSound) 
		{
		case 0: volumeSound = 0; break;
		case 1: volumeSound = 0.25f; break;
		case 2: volumeSound = 0.5f; break;
		case 3: volumeSound = 1; break;
		}
		
		switch (IvolumeMusic) 
		{
		case 0: volumeMusic = 0; break;
		case 1: volumeMusic = 0.25f; break;
		case 2: volumeMusic = 0.5f; break;
		case 3: volumeMusic = 1; break;
		}
	}
	
	/**
	 * Missing keys fall back to defaults: volume level 3 (1.0), vibrate 1, score 0, both qualities
	 * 1, and false for every grid cell.
	 */
	public void loadData(SharedPreferences mSettings)
	{
		// Settings
		IvolumeSound = mSettings.getInt(SETDON_volumeSound, 3);
		IvolumeMusic = mSettings.getInt(SETDON_volumeMusic, 3);
		// Derives the floats right after reading the levels so they never lag the loaded settings.
		convertVolume();
		
		enableVibrate = mSettings.getInt(SETDON_enableVibrate, 1);
		
		scoreGameUser = mSettings.getInt(SETDON_scoreGameUser, 0);
		qualityWater = mSettings.getInt(SETDON_qualityWater, 1);
		qualityWeather = mSettings.getInt(SETDON_qualityWeather, 1);
		
		// Data Game Mosquito
		for(int i=0; i < COUNT_AREA; i++)
			for(int j=0; j < COUNT_LEVEL; j++)
				findedMosquito[i][j] = mSettings.getBoolean(SETDON_findedMosquito + i + "_"+j, false);
		for(int i=0; i < COUNT_AREA; i++)
			for(int j=0; j < COUNT_LEVEL; j++)
				starWinner[i][j] = mSettings.getBoolean(SETDON_starWinner + i + "_"+j, false);
		for(int i=0; i < COUNT_AREA; i++)
			for(int j=0; j < COUNT_LEVEL; j++)
				starLife[i][j] = mSettings.getBoolean(SETDON_starLife + i + "_"+j, false);
		for(int i=0; i < COUNT_AREA; i++)
			for(int j=0; j < COUNT_LEVEL; j++)
				starMoney[i][j] = mSettings.getBoolean(SETDON_starMoney + i + "_"+j, false);
	}
}
