/*
 * Builds the decorating screen of the fries game: a background, the chips and plate, and an arrow
 * that appears once a topping has been added. The activity adds toppings by calling one of the
 * five Button_N_SelectedItem methods, each of which attaches a draggable sprite and reveals the
 * arrow. Touching the arrow creates the home, share and eat buttons. Share writes a screenshot to
 * external storage and offers it to other apps, while eat captures the full width and two thirds
 * of the height, hides the food sprites and hands over to the activity's eating view. A yes/no
 * dialog is prepared on the HUD at start and becomes visible and touchable only when appearDialog
 * is called, and the scene publishes itself through a static instance.
 */
package com.fensaria.french.fries.maker.scene;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.fensaria.french.fries.maker.manager.ResourceManager;
import com.fensaria.french.fries.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class DecoratingScen extends Scene {
	/**
	 * Set by createDecorating, so getInstance returns null until that method has run; a later call
	 * replaces it with the newer scene.
	 */
	public static DecoratingScen instance;
	private TiledTextureRegion Button_1_Regions;
	/**
	 * Toppings created by the five Button_N_SelectedItem methods. Each call overwrites its field,
	 * so only the latest sprite per button is reachable here, although earlier ones stay attached
	 * and draggable.
	 */
	AnimatedSprite Button_1_selected_Item, Button_2_selected_Item,
			Button_3_selected_Item, Button_4_selected_Item,
			Button_5_selected_Item;
	Sprite bg;
	AnimatedSprite plate, chips;
	private TextureRegion bgRegion;
	private TiledTextureRegion decoratingItemRegion;
	AnimatedSprite homeBtn, eatBtn, shareBtn, next_arrow;
	int eatCount;
	/**
	 * Sprites hidden once the eating capture succeeds: the chips plus every topping added. The
	 * plate is never added, so it stays visible.
	 */
	ArrayList<Sprite> eating_item_ArrayList = new ArrayList<Sprite>();
	ArrayList<Sprite> itemHolder_ArrayList = new ArrayList<Sprite>();
	ArrayList<Sprite> drink_Item_ArrayList = new ArrayList<Sprite>();
	String selected;
	private TiledTextureRegion dialogueRegion;
	AnimatedSprite dialog, yesButton, noButton, transImg;

	/**
	 * Must run before any other method here, since it loads the regions and creates the sprites
	 * they use. Regions are loaded first, then sprites are built back to front: background, food,
	 * arrow, then the HUD dialog.
	 */
	public void createDecorating() {

		instance = this;
		ResourceManager.getInstance().activity.admobInterstial();
		// Binding on action down and on move keeps a drag going to the sprite that got the down
		// event even if the finger outruns it. Front-to-back traversal gives the topmost sprite
		// the touch first, and every handler here returns true, so the first hit consumes the
		// event.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		this.setOnAreaTouchTraversalFrontToBack();

		// Frames of this sheet are picked by index below: 0 chips, 2 plate, 1 arrow, 4 home, 5
		// share, 3 eat.
		decoratingItemRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/frenchFries/scene_Decorating/", "Decoration_tp.xml",
				new int[1], 6);

		// 75 frames in blocks of 15: topping N shows frame val + 15 × (N − 1), so the activity's
		// val has to lie between 0 and 14 for Button_5's frame val + 60 to exist.
		Button_1_Regions = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/frenchFries/scene_Decorating/", "Button_1_tp.xml",
				new int[1], 75);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[1], 5);
		Background();

		DecoratingItems();
		next_button();

		dialog();

		// One-shot timer: after four seconds it removes itself and calls the activity's
		// mListFrenchFriesButtons with 0, so the call happens once per scene creation.
		registerUpdateHandler(new TimerHandler(4, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				unregisterUpdateHandler(pTimerHandler);
				ResMgr().activity.mListFrenchFriesButtons(0);
			}
		}));

	}

	public static DecoratingScen getInstance() {
		return instance;
	}

	private void Background() {

		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800,
				"gfx/frenchFries/scene_Decorating/bg.png");

		bg = new Sprite(0, 0, 480, 800, bgRegion,
				ResourceManager.getInstance().vbom);
		// Attached first, so every later child is drawn above it.
		this.attachChild(bg);

	}

	private void DecoratingItems() {

		chips = new AnimatedSprite(65, 180, 343, 340, decoratingItemRegion,
				ResMgr().vbom);
		this.attachChild(chips);
		// Animating over a single frame index just shows that frame; the same idiom selects the
		// frame of every sprite below.
		chips.animate(new long[] { 10 }, new int[] { 0 });
		eating_item_ArrayList.add(chips);
		// Attached after the chips, so the plate is drawn over the part of them it overlaps.
		plate = new AnimatedSprite(70, 300, 335, 428, decoratingItemRegion,
				ResMgr().vbom);
		this.attachChild(plate);
		plate.animate(new long[] { 10 }, new int[] { 2 });

	}

	private void next_button() {

		next_arrow = new AnimatedSprite(380, 380, 68, 68, decoratingItemRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				// Creates the home, share and eat buttons and hides the arrow again. A later
				// topping rescales the arrow to 1, and another tap then builds a further set of
				// these buttons.
				if (e.isActionDown()) {

					HomeAndEatBtns();
					next_arrow.setScale(0);
					ResMgr().activity.mListFrenchFriesButtons(1);

				}
				return true;
			}
		};
		this.attachChild(next_arrow);
		// hidden until an item has been selected
		next_arrow.setScale(0);
		this.registerTouchArea(next_arrow);
		next_arrow.animate(new long[] { 10 }, new int[] { 1 });

	}

	private void HomeAndEatBtns() {

		homeBtn = new AnimatedSprite(370, 45, 68, 68, decoratingItemRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					// Detaching the HUD children is queued on the update thread rather than done
					// from the touch handler. It also removes the dialog overlay and any eating
					// snapshot attached there.
					ResMgr().engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							ResMgr().activity.hud.detachChildren();

						}
					});
					// The image view is hidden only when img is set, and before the menu scene is
					// built.
					if (ResMgr().activity.img != null) {
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					}
					SceneManager.getInstance().createMenuScene();

				}
				return true;
			}
		};
		this.attachChild(homeBtn);
		homeBtn.animate(new long[] { 100 }, new int[] { 4 });
		this.registerTouchArea(homeBtn);
		shareBtn = new AnimatedSprite(290, 45, 68, 68, decoratingItemRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					capture_image();
					// give the capture time to be written before sharing it
					registerUpdateHandler(new TimerHandler(0.2f,
							new ITimerCallback() {
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									// Same folder and file name that capture_image writes, so each
									// share sends the latest capture, which overwrote the previous
									// one.
									File picture = new File(
											Environment
													.getExternalStorageDirectory()
													+ "/Kids Cooking Games/French Fries Maker.png");
									Intent sendIntent = new Intent();
									// ACTION_SEND with EXTRA_STREAM and type image/png lets the
									// chooser list apps that accept a PNG attachment.
									sendIntent.setAction(Intent.ACTION_SEND);
									sendIntent.putExtra(
											Intent.EXTRA_STREAM,
											Uri.fromFile(picture));
									sendIntent.setType("image/png");
									ResourceManager
											.getInstance().activity
											.startActivity(Intent.createChooser(
													sendIntent, "Picture Share"));
								}
							}));
				}
				return true;
			}
		};

		this.attachChild(shareBtn);
		shareBtn.animate(new long[] { 100 }, new int[] { 5 });
		this.registerTouchArea(shareBtn);
		// Starts at x = −460, off the left edge of the 480-wide layout, and is brought in by the
		// slide modifier below.
		eatBtn = new AnimatedSprite(-460, 125, 356, 53, decoratingItemRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {

					// Stops both the slide-in and the pulse, leaving the button at whatever scale
					// and x it had at that moment.
					eatBtn.clearEntityModifiers();
					registerUpdateHandler(new TimerHandler(0.2f,
							new ITimerCallback() {
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {

									unregisterUpdateHandler(pTimerHandler);
									// Hiding the food and showing the eating view happen later, in
									// the capture's success callback; only the toast and moving
									// the buttons run right away.
									capture_image_Eating();
									ResourceManager.getInstance().activity
											.toastOnUIThread("Start Eating");
									// move the buttons off screen
									eatBtn.setPosition(1000, 1000);
									homeBtn.setPosition(1000, 1000);
									shareBtn.setPosition(1000, 1000);
								}
							}));

				}

				return true;
			}
		};

		this.attachChild(eatBtn);
		eatBtn.animate(new long[] { 100 }, new int[] { 3 });
		this.registerTouchArea(eatBtn);
		// After a one-second delay the button slides from its start x to x = 57 in half a second
		// with a bounce.
		eatBtn.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1), new MoveXModifier(0.5f, eatBtn.getX(),
						57, EaseBounceOut.getInstance())));
		// Runs alongside the slide: the scale goes 1 → 0.8 → 1 once per second, forever, until the
		// tap clears it.
		eatBtn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.8f),
						new ScaleModifier(0.5f, 0.8f, 1))));

	}

	/**
	 * Captures the full display size in pixels, read from dm, into one fixed file in the "Kids
	 * Cooking Games" folder of external storage. A new ScreenCapture entity is attached to the
	 * scene on each call, because it grabs the frame while it is part of the drawn tree.
	 */
	public void capture_image() {

		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager()
				.getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File pictureFolder = new File(Environment.getExternalStorageDirectory()
				+ "/Kids Cooking Games");

		if (!pictureFolder.exists()) {
			// mkdir creates just this one folder level, and its result is not checked.
			pictureFolder.mkdir();
		}

		this.attachChild(snapShot);

		snapShot.capture(0, 0, screenWidth, screenHeight, pictureFolder.getAbsolutePath()
				+ "/French Fries Maker.png", new ScreenCapture.IScreenCaptureCallback() {

			// Nothing is done on success; the share timer reads the file on its own.
			@Override
			public void onScreenCaptured(String pFilePath) {

			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {
				ResourceManager.getInstance().activity
						.toastOnUIThread("Image not capture");

			}
		});

	}

	/**
	 * Like capture_image but captures the full width and two thirds of the height, e.g. a 1080 ×
	 * 1920 display gives 1080 × (int)(1920 / 1.5) = 1080 × 1280, saved as
	 * EatingFolder/image_to_eat.png. The ScreenCapture entity goes on the HUD rather than the
	 * scene.
	 */
	public void capture_image_Eating() {
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager()
				.getDefaultDisplay().getMetrics(dm);
		int screenHeight = (int) (dm.heightPixels / 1.5f);
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File eatingFolder = new File(Environment.getExternalStorageDirectory()
				+ "/EatingFolder");

		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}

		ResMgr().activity.hud.attachChild(snapShot);

		snapShot.capture(0, 0, screenWidth, screenHeight, eatingFolder.getAbsolutePath()
				+ "/image_to_eat.png",
				new ScreenCapture.IScreenCaptureCallback() {

					@Override
					public void onScreenCaptured(String pFilePath) {

						// Hides the chips and every topping but keeps them attached, then calls
						// the activity's show_eating_xml.
						for (int i = 0; i < eating_item_ArrayList.size(); i++) {
							eating_item_ArrayList.get(i).setVisible(false);
						}

						ResourceManager.getInstance().activity
								.show_eating_xml();

					}

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {
						ResourceManager.getInstance().activity
								.toastOnUIThread("Image not capture");

					}
				});

	}

	/**
	 * Each call adds a new topping at (200, 455) using frame val of the shared 75-frame sheet,
	 * registers it for dragging, adds it to the eating list and reveals the arrow. Button_2 to
	 * Button_5 repeat this with frame offsets 15, 30, 45 and 60.
	 */
	public void Button_1_SelectedItem() {

		Button_1_selected_Item = new AnimatedSprite(200, 455, 203, 150,
				Button_1_Regions, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				if (e.isActionMove()) {

					// Centers the sprite under the finger: a touch at (300, 500) puts the 203 ×
					// 150 sprite's corner at (198.5, 425). Only move events drag; a down alone
					// leaves it in place.
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
				}

				return true;
			}
		};
		this.attachChild(Button_1_selected_Item);
		Button_1_selected_Item.animate(new long[] { 100 },
				new int[] { ResMgr().activity.val });
		this.registerTouchArea(Button_1_selected_Item);
		eating_item_ArrayList.add(Button_1_selected_Item);
		next_arrow.setScale(1);
	}

	public void Button_2_SelectedItem() {

		Button_2_selected_Item = new AnimatedSprite(200, 455, 203, 150,
				Button_1_Regions, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				if (e.isActionMove()) {

					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
				}

				return true;
			}
		};
		this.attachChild(Button_2_selected_Item);
		// val + 15 picks the frame at position val within the second block of 15.
		Button_2_selected_Item.animate(new long[] { 100 },
				new int[] { ResMgr().activity.val + 15 });
		this.registerTouchArea(Button_2_selected_Item);
		eating_item_ArrayList.add(Button_2_selected_Item);
		next_arrow.setScale(1);
	}

	public void Button_3_SelectedItem() {

		Button_3_selected_Item = new AnimatedSprite(200, 455, 203, 150,
				Button_1_Regions, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				if (e.isActionMove()) {

					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
				}

				return true;
			}
		};
		this.attachChild(Button_3_selected_Item);
		Button_3_selected_Item.animate(new long[] { 100 },
				new int[] { ResMgr().activity.val + 30 });
		this.registerTouchArea(Button_3_selected_Item);
		eating_item_ArrayList.add(Button_3_selected_Item);
		next_arrow.setScale(1);
	}

	public void Button_4_SelectedItem() {

		Button_4_selected_Item = new AnimatedSprite(200, 455, 203, 150,
				Button_1_Regions, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				if (e.isActionMove()) {

					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
				}

				return true;
			}
		};
		this.attachChild(Button_4_selected_Item);
		Button_4_selected_Item.animate(new long[] { 100 },
				new int[] { ResMgr().activity.val + 45 });
		this.registerTouchArea(Button_4_selected_Item);
		eating_item_ArrayList.add(Button_4_selected_Item);
		next_arrow.setScale(1);
	}

	public void Button_5_SelectedItem() {

		Button_5_selected_Item = new AnimatedSprite(200, 455, 203, 150,
				Button_1_Regions, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				if (e.isActionMove()) {

					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
				}

				return true;
			}
		};
		this.attachChild(Button_5_selected_Item);
		Button_5_selected_Item.animate(new long[] { 100 },
				new int[] { ResMgr().activity.val + 60 });
		this.registerTouchArea(Button_5_selected_Item);
		eating_item_ArrayList.add(Button_5_selected_Item);
		next_arrow.setScale(1);
	}

	/**
	 * Makes live the dialog prepared by dialog(): its three sprites become touchable, the overlay
	 * is scaled to full size, and the box pops in, scaling from 0 to 1 while turning 720 degrees,
	 * two full turns, in 0.4 s. Clearing modifiers first means a repeated call restarts the pop
	 * instead of stacking two.
	 */
	public void appearDialog() {

		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));

		ResMgr().activity.mListFrenchFriesButtons(1);
		this.setOnAreaTouchTraversalFrontToBack();
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);

	}

	/**
	 * Builds the dialog on the HUD, hidden at scale 0 and not yet registered for touches. The
	 * dialog is a child of the overlay and the buttons are children of the dialog, so their
	 * coordinates are relative to their parents and scaling a parent scales its children too.
	 */
	private void dialog() {

		// full-screen overlay that swallows touches behind the dialog
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (e.isActionDown()) {

				}
				return true;
			}
		};
		// Attached to the HUD, so it draws over everything in the scene.
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,
				ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Same exit path as the home button, plus a call to mListFrenchFriesButtons(1)
					// after the menu scene is created.
					ResMgr().engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							ResMgr().activity.hud.detachChildren();

						}
					});
					if (ResMgr().activity.img != null) {
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					}
					SceneManager.getInstance().createMenuScene();
					ResMgr().activity.mListFrenchFriesButtons(1);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				if (e.isActionDown()) {

					// Ends the whole process at once rather than returning to a scene.
					System.exit(0);
				}

				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	/**
	 * Shorthand for the ResourceManager singleton used throughout this scene.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
