/*
 * Robolectric tests that drive the decorating scene through the activity's lists and simulated
 * touches. They cover the list contents and locks, adding and dragging toppings, purchase gating,
 * the next arrow, and the share, eat, home and back actions. The helpers build the scene through
 * SceneManager and move the looper clock so that queued updates and animations run. Taps use
 * camera coordinates of the scene's buttons.
 */
package com.fensaria.french.fries.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.fensaria.french.fries.maker.R;
import com.fensaria.french.fries.maker.manager.SceneManager;

// Native graphics, so that a bite really clears pixels of the picture.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecoratingTest extends GameTestBase {

	/**
	 * Lets 4.1 s of updates pass before the test touches the scene.
	 */
	private DecoratingScen decorate() {
		SceneManager.getInstance().createDecorating();
		advance(4.1);
		return (DecoratingScen) scene();
	}

	private ListView list(int id) {
		return activity.findViewById(id);
	}

	/**
	 * performItemClick fires the list's listener; the short advance lets the engine run the
	 * runnable the activity queued on the update thread.
	 */
	private void choose(int listId, int position) {
		list(listId).performItemClick(null, position, position);
		advance(0.05);
	}

	private int resource(View row, int id) {
		ImageView view = row.findViewById(id);
		// 0 when the row shows no drawable; otherwise the resource id the drawable was created
		// from.
		return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Topping p of set k, given over the lists. */
	private DecoratingScen withTopping(int k, int p) {
		DecoratingScen s = decorate();
		choose(R.id.listButtons, k);
		choose(R.id.listIcons, p);
		return s;
	}

	private int drawable(String name) {
		return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
	}

	@Test
	public void categoryButtonsThenIconsWithLocks() {
		decorate();
		ListView categories = list(R.id.listButtons);
		assertEquals(View.VISIBLE, categories.getVisibility());
		assertEquals(5, categories.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			View row = categories.getAdapter().getView(i, null, categories);
			// Category i shows btn_(i+1)_frenchfries: btn_1_frenchfries for the first row.
			assertEquals(drawable("btn_" + (i + 1) + "_frenchfries"), resource(row, R.id.allButtons));
		}
		assertEquals(View.GONE, list(R.id.listIcons).getVisibility());

		choose(R.id.listButtons, 3);
		ListView icons = list(R.id.listIcons);
		assertEquals(View.VISIBLE, icons.getVisibility());
		assertEquals(15, icons.getAdapter().getCount());
		for (int p = 0; p < 15; p++) {
			View row = icons.getAdapter().getView(p, null, icons);
			// %02d pads the position, so the rows run from icon_fun00 to icon_fun14.
			assertEquals(drawable(String.format("icon_fun%02d", p)), resource(row, R.id.title3));
			// Positions 6 to 14 show the lock, since the billing processor here reports nothing
			// bought.
			assertEquals(p < 6 ? 0 : R.drawable.vg_privacy, resource(row, R.id.lock));
		}
	}

	@Test
	public void freeIconsAddToppingsThatFollowADrag() {
		// Set 2, icon 3 adds the topping with frame 33 at (200, 455); icon 4 later gives frame 34.
		DecoratingScen s = withTopping(2, 3);
		assertEquals(2, s.eating_item_ArrayList.size());
		AnimatedSprite topping = (AnimatedSprite) s.eating_item_ArrayList.get(1);
		assertEquals(200, topping.getX(), 0);
		assertEquals(455, topping.getY(), 0);
		assertEquals(33, topping.getCurrentTileIndex());
		assertEquals(1, s.next_arrow.getScaleX(), 0);

		drag(300, 530, 250, 300);
		// After the drag, the topping's position is the finger's point less (101.5, 75).
		assertEquals(250 - 101.5f, topping.getX(), 0.01);
		assertEquals(300 - 75, topping.getY(), 0.01);

		choose(R.id.listIcons, 4);
		assertEquals(3, s.eating_item_ArrayList.size());
		assertEquals(34, ((AnimatedSprite) s.eating_item_ArrayList.get(2)).getCurrentTileIndex());
	}

	@Test
	public void lockedIconsNeedTheSetsPurchase() {
		final String[] asked = new String[1];
		// Records the requested product id while keeping the normal purchase call.
		activity.bp = new BillingProcessor(activity, null, activity) {
			@Override
			public boolean purchase(Activity activity, String productId) {
				asked[0] = productId;
				return super.purchase(activity, productId);
			}
		};
		// Icon 7 of set 1 is locked, so the tap asks for suaces and adds no topping; the list
		// keeps only its first item.
		DecoratingScen s = withTopping(1, 7);
		assertEquals(activity.suaces, asked[0]);
		assertEquals(1, s.eating_item_ArrayList.size());
		ListView icons = list(R.id.listIcons);
		assertEquals(R.drawable.vg_privacy, resource(icons.getAdapter().getView(7, null, icons), R.id.lock));

		// the set owned, as only a test can make it
		activity.bp = new BillingProcessor(activity, null, activity) {
			@Override
			public boolean isPurchased(String productId) {
				return true;
			}
		};
		assertEquals(android.R.color.transparent, resource(icons.getAdapter().getView(7, null, icons), R.id.lock));
		choose(R.id.listIcons, 7);
		assertEquals(2, s.eating_item_ArrayList.size());
		assertEquals(22, ((AnimatedSprite) s.eating_item_ArrayList.get(1)).getCurrentTileIndex());
	}

	private DecoratingScen toTheButtons() {
		DecoratingScen s = withTopping(0, 0);
		// Taps the next arrow, then waits 1.6 s for the buttons to arrive.
		tap(414, 414);
		advance(1.6);
		return s;
	}

	@Test
	public void nextArrowBringsHomeShareAndEat() {
		DecoratingScen s = toTheButtons();
		assertEquals(0, s.next_arrow.getScaleX(), 0);
		assertEquals(View.GONE, list(R.id.listButtons).getVisibility());
		assertEquals(View.GONE, list(R.id.listIcons).getVisibility());
		assertEquals(370, s.homeBtn.getX(), 0);
		assertEquals(290, s.shareBtn.getX(), 0);
		assertEquals(57, s.eatBtn.getX(), 0);
		float smallest = 1;
		for (int i = 0; i < 10; i++) {
			advance(0.1);
			smallest = Math.min(smallest, s.eatBtn.getScaleX());
		}
		// The eat button's scale drops below 0.85 within one second, so it is animating.
		assertTrue("eat pulses", smallest < 0.85f);
	}

	@Test
	public void shareSendsThePicture() {
		toTheButtons();
		// The share button's point; the capture is written and a chooser wrapping a PNG send
		// intent is started.
		tap(324, 79);
		advance(0.3);
		File picture = new File(Environment.getExternalStorageDirectory()
				+ "/Kids Cooking Games/French Fries Maker.png");
		assertTrue(picture.length() > 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Picture Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void eatShowsThePictureAndATouchBitesIt() {
		DecoratingScen s = toTheButtons();
		tap(235, 151);
		advance(0.5);
		assertTrue(new File(Environment.getExternalStorageDirectory() + "/EatingFolder/image_to_eat.png").length() > 0);
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		// After eating starts, the buttons are moved to 1000, off the 480x800 screen.
		assertEquals(1000, s.eatBtn.getX(), 0);
		assertEquals(1000, s.homeBtn.getY(), 0);
		assertFalse(s.chips.isVisible());
		assertFalse(s.eating_item_ArrayList.get(1).isVisible());
		assertTrue(s.plate.isVisible());

		ImageView img = activity.img;
		assertEquals(View.VISIBLE, img.getVisibility());
		Bitmap picture = ((BitmapDrawable) img.getDrawable()).getBitmap();
		// >>> 24 keeps the alpha byte: 255 is opaque, 0 is cleared. The point a quarter of the
		// width away lies outside the width/8 bite.
		assertEquals(255, picture.getPixel(100, 100) >>> 24);
		MotionEvent bite = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
		img.dispatchTouchEvent(bite);
		assertEquals(0, picture.getPixel(100, 100) >>> 24);
		assertEquals(255, picture.getPixel(100 + picture.getWidth() / 4, 100) >>> 24);
	}

	@Test
	public void homeClearsTheHudAndShowsTheMenu() {
		toTheButtons();
		tap(404, 79);
		advance(0.1);
		assertEquals(0, activity.hud.getChildCount());
		// Home hides the eating image as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, activity.img.getVisibility());
		assertTrue(scene() instanceof MenuScene);
	}

	@Test
	public void backShowsTheDialogAndYesGoesToTheMenu() {
		DecoratingScen s = decorate();
		pressBack();
		advance(0.5);
		// In this scene the dialog uses frame 1; the yes button is at (150, 495).
		assertEquals(1, s.dialog.getCurrentTileIndex());
		assertEquals(1, s.dialog.getScaleX(), 0);
		assertEquals(View.GONE, list(R.id.listButtons).getVisibility());
		tap(150, 495);
		advance(0.1);
		assertEquals(0, activity.hud.getChildCount());
		assertTrue(scene() instanceof MenuScene);
	}

	@Test
	public void aCaptureThatCannotBeWrittenToasts() throws Exception {
		toTheButtons();
		// a file where the folder should be: the picture cannot be written
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Kids Cooking Games").createNewFile());
		tap(324, 79);
		advance(0.1);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
	}
}
