/*
 * Checks ValueUser's counters and its volume conversion on a bare instance, without Android.
 */
package com.zalsabex.speedtoad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The counts that the area, level and finale screens show, and the volume steps. */
public class ValueUserTest {

	@Test
	public void starsMosquitoesAndCompletedAreasAreCounted() {
		ValueUser user = new ValueUser();
		user.starWinner[0][0] = true;
		user.starLife[0][0] = true;
		user.starMoney[0][1] = true;
		user.starWinner[2][9] = true;
		user.findedMosquito[2][3] = true;
		// Area 1 has win and life on level 1 plus pearls on level 2, which makes 3 stars, and area
		// 3 has 1, so 4 in all. The area maximum is 10 levels × 3 = 30.
		assertEquals(4, user.getCountAllStar());
		assertEquals(3, user.getCountStarArea(0));
		assertEquals(1, user.getCountStarArea(2));
		assertEquals(30, user.getCountMaxStarArea());
		assertEquals(1, user.getCountAllMosquito());
		assertEquals(1, user.getCountMosquitoArea(2));
		assertEquals(0, user.getCountMosquitoArea(0));
		assertEquals("an area is complete once its level 10 is won", 1, user.getCountCompleteArea());
	}

	@Test
	public void volumeStepsMapToFourLevelsAndOthersLeaveTheVolume() {
		ValueUser user = new ValueUser();
		float[] expected = {0f, 0.25f, 0.5f, 1f};
		for (int step = 0; step < 4; step++) {
			user.IvolumeSound = step;
			user.IvolumeMusic = 3 - step;
			user.convertVolume();
			assertEquals(expected[step], user.volumeSound, 0f);
			assertEquals(expected[3 - step], user.volumeMusic, 0f);
		}
		// Step 7 maps to none of the four levels, so volumeSound keeps the 1f set by the loop's
		// last step.
		user.IvolumeSound = 7;
		user.convertVolume();
		assertEquals(1f, user.volumeSound, 0f);
	}
}
