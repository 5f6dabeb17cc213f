package com.zalsabex.speedtoad;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// The objects of one level in order of appearance, with the level's speed and weather

public class PlacedListObject
	{
	public PlacedObject[] levelObj;
	public int speedObj = 35;		// speed of the objects; the tutorial keeps 35
	public int weatherLevel = 0;	// 0 - none ; 1 - rain ; 2 - storm ; 3 - fog ; 4 - drops
	private int countObj = 0;
	
	public void createList(int inCount)
		{
		levelObj = new PlacedObject[inCount];
		countObj = 0;
		}
	
	public void addObject(int inRow, int inOrder, int inType)
		{
		levelObj[countObj] = new PlacedObject(inRow, inOrder, inType);
		countObj++;
		}
	
	/**
	 * Reads res/xml/level{inArea}_{inLevel}.xml: the root holds speed and weather, each child one
	 * object with row, order and type, in ascending order.
	 */
	public void loadFromXML(LoaderPictData inbmp, int inArea, int inLevel)
		{
		Resources res = inbmp.gameView.getResources();
		XmlResourceParser parser = res.getXml(res.getIdentifier("level" + inArea + "_" + inLevel, "xml", inbmp.gameView.getContext().getPackageName()));
		List<PlacedObject> locObj = new ArrayList<PlacedObject>();
		try
			{
			while (parser.next() != XmlPullParser.END_DOCUMENT)
				{
				if (parser.getEventType() != XmlPullParser.START_TAG) continue;
				if (parser.getDepth() == 1)
					{
					speedObj = parser.getAttributeIntValue(null, "speed", speedObj);
					weatherLevel = parser.getAttributeIntValue(null, "weather", weatherLevel);
					}
				else
					locObj.add(new PlacedObject(parser.getAttributeIntValue(null, "row", 0), parser.getAttributeIntValue(null, "order", 0), parser.getAttributeIntValue(null, "type", 0)));
				}
			}
		catch (XmlPullParserException | IOException e)
			{
			throw new IllegalStateException("level" + inArea + "_" + inLevel, e);
			}
		finally
			{
			parser.close();
			}
		levelObj = locObj.toArray(new PlacedObject[0]);
		}
	}
