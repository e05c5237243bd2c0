/*
 * Robolectric tests of the menu and the frying scene. They cover Play opening the frying scene and
 * asking for an ad, back on the menu closing the game, texture packs loading, the whole frying
 * chain from switch to decorating scene, and the back dialog. play() taps (240, 550), inside the
 * Play button's 140-340 x 500-600 area.
 */
package com.fensaria.french.fries.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.view.MotionEvent;

import com.fensaria.french.fries.maker.manager.ResourceManager;

public class FryingTest extends GameTestBase {

	private BakingPotatoScene play() {
		tap(240, 550);
		return (BakingPotatoScene) scene();
	}

	@Test
	public void startsOnTheMenuAndPlayOpensFrying() {
		assertTrue(scene() instanceof MenuScene);
		// No ad is requested before Play; the check after play() shows the frying scene asked for
		// one.
		assertNull(activity.interstitial);
		advance(1);
		play();
		assertNotNull(activity.interstitial);
	}

	@Test
	public void backOnTheMenuLeavesTheGame() {
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void texturePacksGiveTheirFirstFramesAndAMissingOneFails() {
		ResourceManager resources = ResourceManager.getInstance();
		// The int array is not read; the count alone gives the tile count, and a missing file ends
		// in IllegalStateException.
		assertEquals(5, resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5).getTileCount());
		assertEquals(3, resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 3).getTileCount());
		assertThrows(IllegalStateException.class, () -> resources.getAnimatedRegion("gfx/", "none.xml", new int[1], 1));
	}

	@Test
	public void fryingChainEndsOnTheDecoratingScene() {
		BakingPotatoScene s = play();
		tap(414, 414);
		// The next arrow is not yet shown, so tapping its spot leaves the scene unchanged.
		assertTrue("the hidden arrow takes no touch", scene() == s);

		tap(353, 674);
		// Frame 16 is the switch turned on; child 1 of the stove is the flame.
		assertEquals(16, s.on_off_btn.getCurrentTileIndex());
		assertTrue("the flame", s.stove.getChildByIndex(1).isVisible());
		advance(1.1);
		assertEquals(-30, s.oil_bottle.getX(), 0.01);

		// away from the line: nothing is poured, and the bottle can still be dragged
		drag(127, 280, 127, 200);
		advance(4.5);
		assertEquals(0, s.oil.getAlpha(), 0);
		drag(127, 200, 127, 330);
		assertEquals(230, s.oil_bottle.getX(), 0);
		assertEquals(14, s.oil_bottle.getCurrentTileIndex());
		advance(2);
		assertTrue(s.oil.getAlpha() > 0 && s.oil.getAlpha() < 1);
		advance(3.2);
		assertEquals(1, s.oil.getAlpha(), 0);
		assertEquals(-300, s.oil_bottle.getX(), 0);
		assertEquals(0, s.bowl.getX(), 0);

		// the finger stays on the bowl and keeps moving over the line for 2 s: served once
		drag(112, 296, 112, 376);
		assertFalse(s.potato_chips_1.isVisible());
		for (int i = 0; i < 20; i++) {
			advance(0.1);
			touch(MotionEvent.ACTION_MOVE, 112, 376);
		}
		advance(3);
		assertEquals(0, s.bowl.getAlpha(), 0);
		assertTrue(s.potato_chips_2.isVisible());
		advance(1.1);
		assertEquals(0, s.plate.getX(), 0);
		assertEquals(20, s.spoon.getX(), 0);

		drag(170, 250, 170, 410);
		assertFalse(s.spoon.isVisible());
		assertFalse(s.potato_chips_2.isVisible());
		// Grabs spoon2 at an offset of (150, 130) from its position.
		float x = s.spoon2.getX() + 150, y = s.spoon2.getY() + 130;
		drag(x, y, x, 200);
		assertTrue(s.potato_in_plate.isVisible());
		assertFalse(s.spoon2.isVisible());
		assertEquals(1, s.next_arrow.getScaleX(), 0);
		advance(2);
		assertFalse(s.potato_chips_2.isVisible());

		tap(414, 414);
		assertTrue(scene() instanceof DecoratingScen);
	}

	@Test
	public void backShowsTheDialogAndNoHidesIt() {
		BakingPotatoScene s = play();
		pressBack();
		advance(0.5);
		assertEquals(1, s.transImg.getScaleX(), 0);
		assertEquals(1, s.dialog.getScaleX(), 0);
		assertEquals(2, s.dialog.getCurrentTileIndex());
		assertEquals(3, s.yesButton.getCurrentTileIndex());
		assertEquals(0, s.noButton.getCurrentTileIndex());

		// the overlay swallows the switch's touch
		tap(353, 674);
		// The switch keeps frame 17, so the tap was taken by the overlay; the no button at (330,
		// 495) then hides the dialog.
		assertEquals(17, s.on_off_btn.getCurrentTileIndex());
		tap(330, 495);
		assertEquals(0, s.transImg.getScaleX(), 0);
	}
}
