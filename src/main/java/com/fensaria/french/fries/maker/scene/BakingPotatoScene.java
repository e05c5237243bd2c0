/*
 * An AndEngine scene that runs a cooking sequence in which each step unlocks the next: tap the
 * stove switch, drag the oil bottle down to pour oil, drag the bowl down to fry the chips, spoon
 * them onto a plate, then tap the arrow to open the decorating scene. createBakingPotato must run
 * before the scene is shown; it loads both texture regions and builds the sprites in an order the
 * builders rely on, since the flame needs the stove and the bubbles need the pan. The step sprites
 * start off screen or hidden, and each step's touch handler unregisters itself before starting the
 * next step through entity modifiers and their finish listeners. A quit dialog is built on the
 * activity's HUD and shown through appearDialog.
 */
package com.fensaria.french.fries.maker.scene;

import com.fensaria.french.fries.maker.manager.ResourceManager;
import com.fensaria.french.fries.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class BakingPotatoScene extends Scene {

	TiledTextureRegion bakingPotatoRegion;
	TiledTextureRegion dialogueRegion;
	AnimatedSprite bowl_cover, on_off_btn, bowl, fry_Pan, oil,
			potato_chips_1, potato_chips_2, plate, spoon, spoon2, potato_in_plate,
			oil_bottle, stove, dialog, yesButton, noButton, transImg,
			transparentImg,next_arrow;
	private AnimatedSprite chips_AnimatedSprite, flame_AnimatedSprite,
			bubbles_AnimatedSprite;
	Sprite bg;
	private TextureRegion  bgRegion;

	public void createBakingPotato() {
		ResourceManager.getInstance().activity.admobInterstial();
		// Every sprite below picks its image from this one tiled region; the frame indices used
		// run from 0 to 25.
		bakingPotatoRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/frenchFries/scene_BakingPotato/", "BakingPotato.xml",
				new int[1], 26);
		
		
		// Front-to-back traversal offers a touch to the topmost registered sprite first, and every
		// handler here returns true, so only that sprite handles the touch.
		setOnAreaTouchTraversalFrontToBack();
      // Only frames 0 to 4 of this region are used, all of them by the quit dialog.
      dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		
		
		Background();
		fry_pan_Sprites();
		Animation("flame");
		fryPan();
		Animation("bubbles");
		bowl_Sprites();
		platesAndSpoon();
     dialog();

	}
	
	/**
	 * Sets up the backdrop and the arrow that moves on to the decorating scene.
	 */
	public void Background() {

		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/frenchFries/scene_BakingPotato/bg.png");
		bg = new Sprite(0, 0, 480, 800,  bgRegion, ResourceManager.getInstance().vbom);
		this.attachChild(bg);
		// The arrow is registered from the start but kept at scale 0, so it cannot be seen until
		// the last spoon step sets its scale to 1.
		next_arrow = new AnimatedSprite(380, 380, 68, 68,
				bakingPotatoRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					SceneManager.getInstance().createDecorating();
					// Unregistering after the scene switch keeps repeated taps from building the
					// decorating scene more than once.
					unregisterTouchArea(next_arrow);
				}
				return true;
			}
		};
		this.attachChild(next_arrow);
		this.registerTouchArea(next_arrow);
		// A single frame with one duration pins the sprite to that tile of the shared region;
		// every sprite in this scene picks its image this way.
		next_arrow.animate(new long[] { 10 }, new int[] { 11 });
		next_arrow.setScale(0.0f);
		
		
	}

	/**
	 * Builds the bowl of raw chips, which waits off screen at x -300 until the oil finishes fading
	 * in.
	 */
	private void bowl_Sprites() {
		bowl = new AnimatedSprite(-300, 217, 224, 159, bakingPotatoRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionMove()) {
					// Centres the sprite under the finger, using scene coordinates from the event.
					this.setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);

					if (bowl.collidesWith(transparentImg)) {
						// Unregistered so later moves cannot start the slide and fade again.
						unregisterTouchArea(bowl);

						bubbles_AnimatedSprite.setVisible(true);
						bubbles_AnimatedSprite.animate(new long[] { 200, 200 },
								new int[] { 24, 25 });
						chips_AnimatedSprite.setVisible(true);
						chips_AnimatedSprite.animate(new long[] { 200, 200,
								200, 200 }, new int[] { 7, 8, 9, 10 });
						potato_chips_1.setVisible(false);
						// The bowl slides left from where it was dropped to x -250 in 0.5 s, then
						// fades out over 4 s, and the listener runs only after both have finished.
						bowl.registerEntityModifier(new SequenceEntityModifier(
								new MoveXModifier(0.5f, bowl.getX(), -250),
								new AlphaModifier(4, 1, 0,
										new IEntityModifier.IEntityModifierListener() {
											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {

											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												// When frying ends, the looping bubble and chip
												// animations are hidden and the still image of
												// cooked chips in the pan is shown in their place.
												bubbles_AnimatedSprite
														.setVisible(false);
												chips_AnimatedSprite
														.setVisible(false);
												potato_chips_2
														.setVisible(true);
												// Plate and spoon slide in over 1 s; the spoon
												// starts from the plate's x at this moment, which is
												// -300.
												plate.registerEntityModifier(new MoveXModifier(
														1, plate.getX(), 0));
												spoon.registerEntityModifier(new MoveXModifier(
														1, plate.getX(), 20));

											}
										})));

					}

				}
				return true;
			}
		};
		this.attachChild(bowl);
		this.registerTouchArea(bowl);
		bowl.animate(new long[] { 10 }, new int[] { 5 });

		// The raw chips are a child of the bowl, so they move with it while it is dragged; they
		// are hidden on the drop because the pan animation takes over.
		potato_chips_1 = new AnimatedSprite(25, -19, 224, 159,
				bakingPotatoRegion, ResMgr().vbom);
		bowl.attachChild(potato_chips_1);
		potato_chips_1.animate(new long[] { 10 }, new int[] { 3 });

		bowl_cover = new AnimatedSprite(0, 0, 224, 159, bakingPotatoRegion,
				ResMgr().vbom);
		bowl.attachChild(bowl_cover);
		bowl_cover.animate(new long[] { 10 }, new int[] { 6 });

	}

	private void fry_pan_Sprites() {
		stove = new AnimatedSprite(55, 530, 380, 183, bakingPotatoRegion,
				ResMgr().vbom);
		this.attachChild(stove);

		stove.animate(new long[] { 10 }, new int[] { 22 });

		// The switch is a child of the stove, so 267,125 is measured from the stove's corner.
		on_off_btn = new AnimatedSprite(267, 125, 62, 38, bakingPotatoRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {

					unregisterTouchArea(on_off_btn);
					// Clearing stops the looping pulse so the button stays at its current scale
					// after the tap.
					on_off_btn.clearEntityModifiers();

					// The switch changes from frame 17 to 16 to show it is on.
					on_off_btn.animate(new long[] { 10 }, new int[] { 16 });
					flame_AnimatedSprite.setVisible(true);
					flame_AnimatedSprite.animate(new long[] { 100, 100, 100 },
							new int[] { 0, 1, 2 });
					// The oil bottle enters only after the stove is lit, sliding from x -250 to
					// -30 over 1 s.
					oil_bottle.registerEntityModifier(new MoveXModifier(1,
							-250, -30));

				}
				return true;
			}
		};
		stove.attachChild(on_off_btn);
		this.registerTouchArea(on_off_btn);
		// A pulse from scale 1 to 1.1 and back, 0.6 s per cycle, repeating until the tap clears
		// it.
		on_off_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new ScaleModifier(0.3f, 1, 1.1f),
						new ScaleModifier(0.3f, 1.1f, 1))));
		on_off_btn.animate(new long[] { 10 }, new int[] { 17 });

	}

	private void fryPan() {
		fry_Pan = new AnimatedSprite(-12, -95, 393, 161, bakingPotatoRegion,
				ResMgr().vbom);
		stove.attachChild(fry_Pan);
		fry_Pan.animate(new long[] { 10 }, new int[] { 18 });

		potato_chips_2 = new AnimatedSprite(105, 2, 130, 130,
				bakingPotatoRegion, ResMgr().vbom);
		fry_Pan.attachChild(potato_chips_2);
		potato_chips_2.animate(new long[] { 10 }, new int[] { 4 });
		potato_chips_2.setVisible(false);

		chips_AnimatedSprite = new AnimatedSprite(105, 10, 130, 130,
				bakingPotatoRegion, ResourceManager.getInstance().vbom);
		fry_Pan.attachChild(chips_AnimatedSprite);
		chips_AnimatedSprite.setVisible(false);

		oil = new AnimatedSprite(20, 6, 363, 161, bakingPotatoRegion,
				ResMgr().vbom);
		fry_Pan.attachChild(oil);
		oil.animate(new long[] { 10 }, new int[] { 12 });
		// The oil starts fully transparent and fades in over 4 s once the bottle is dropped.
		oil.setAlpha(0.0f);

		oil_bottle = new AnimatedSprite(-300, 135, 314, 291,
				bakingPotatoRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionMove()) {
					this.setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					// Stops the pulse and any slide-in that is still running so neither fights the
					// drag.
					this.clearEntityModifiers();
					if (collidesWith(transparentImg)) {
						unregisterTouchArea(oil_bottle);

						// Snaps the bottle to a fixed pouring spot and alternates frames 14 and 15
						// every 100 ms.
						oil_bottle.setPosition(230, 310);
						oil_bottle.animate(new long[] { 100, 100 }, new int[] {
								14, 15 });
						oil.registerEntityModifier(new AlphaModifier(4, 0, 1,
								new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// Once the oil is fully shown, the bottle leaves to x -300
										// in 0.4 s and the bowl slides in from -300 to 0.
										oil_bottle
												.registerEntityModifier(new MoveXModifier(
														0.4f, oil_bottle
																.getX(), -300));
										bowl.registerEntityModifier(new MoveXModifier(
												1, bowl.getX(), 0));

									}
								}));
					}
				}

				return true;
			}
		};

		this.attachChild(oil_bottle);
		this.registerTouchArea(oil_bottle);
		oil_bottle.animate(new long[] { 10 }, new int[] { 13 });
		oil_bottle.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new ScaleModifier(0.4f, 1, 0.9f),
						new ScaleModifier(0.4f, 0.9f, 1))));

		// A 480 by 10 strip at y 450, kept invisible; it is the drop line that the oil bottle and
		// the bowl are tested against.
		transparentImg = new AnimatedSprite(0, 450, 480, 10, bakingPotatoRegion,
				ResMgr().vbom);
		this.attachChild(transparentImg);
		transparentImg.animate(new long[] { 10 }, new int[] { 23 });

		transparentImg.setVisible(false);
	}

	private void platesAndSpoon() {
		plate = new AnimatedSprite(-300, 267, 261, 106, bakingPotatoRegion,
				ResMgr().vbom);
		this.attachChild(plate);
		plate.animate(new long[] { 10 }, new int[] { 19 });

		spoon = new AnimatedSprite(-300, 120, 300, 263, bakingPotatoRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionMove()) {
					this.setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					// Dropping below y 400 means the empty spoon has reached the pan, so it and
					// the pan's chips are hidden and spoon2, the loaded spoon, is moved in at
					// 100,400.
					if (e.getY() > 400) {
						unregisterTouchArea(spoon);
						spoon.setVisible(false);
						potato_chips_2.setVisible(false);
						spoon2.setPosition(100, 400);
					}
					

				}
				return true;
			}
		};
		this.attachChild(spoon);
		this.registerTouchArea(spoon);
		spoon.animate(new long[] { 10 }, new int[] { 21 });

		// Waits off screen at x -430 until the first spoon reaches the pan.
		spoon2 = new AnimatedSprite(-430, 20, 300, 263, bakingPotatoRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionMove()) {
					this.setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					// When the loaded spoon's top goes above y 150, the chips count as served:
					// they appear on the plate and the arrow becomes visible.
					if (this.getY() < 150) {
						spoon.registerEntityModifier(new MoveXModifier(1, 10,
								-300));
						spoon.setVisible(true);
						// The modifier above drives x from 10 to -300 on the next updates, so only
						// the y of 20 set here lasts.
						spoon.setPosition(20, 20);
						
						potato_in_plate.setVisible(true);
						
						unregisterTouchArea(spoon2);
						spoon2.setVisible(false);
						next_arrow.setScale(1.0f);
					}
				}

				return true;
			}
		};
		this.attachChild(spoon2);
		this.registerTouchArea(spoon2);
		spoon2.animate(new long[] { 10 }, new int[] { 20 });

		potato_in_plate = new AnimatedSprite(10, 230, 240, 137,
				bakingPotatoRegion, ResMgr().vbom);
		this.attachChild(potato_in_plate);
		potato_in_plate.setVisible(false);
		potato_in_plate.animate(new long[] { 10 }, new int[] { 4 });

	}

	/**
	 * Builds the flame when type is "flame" and the bubbles when it is "bubbles"; any other string
	 * builds nothing. The flame is sized from its region because no width or height is passed.
	 */
	private void Animation(String type) {
		if (type.equals("flame")) {
			flame_AnimatedSprite = new AnimatedSprite(150, 50,
					bakingPotatoRegion, ResourceManager.getInstance().vbom);
			stove.attachChild(flame_AnimatedSprite);
			flame_AnimatedSprite.setVisible(false);
		}
		if (type.equals("bubbles")) {
			bubbles_AnimatedSprite = new AnimatedSprite(100, 10, 220, 130,
					bakingPotatoRegion, ResourceManager.getInstance().vbom);
			fry_Pan.attachChild(bubbles_AnimatedSprite);
			bubbles_AnimatedSprite.setVisible(false);
		}
	}
	
	/**
	 * Shows the quit overlay and spins the dialog in, two full turns while it grows from 0 to 1
	 * over 0.4 s, then registers the overlay and both buttons for touch.
	 */
	public void appearDialog() {
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	
	private void dialog() {
		// A full-screen 480 by 800 overlay on the HUD that parents the dialog, kept at scale 0
		// until appearDialog is called.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Swallows touches so the scene below stays inactive while the dialog is shown
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Yes ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// The spin-out runs in reverse, but because the overlay is set to scale 0
					// right away, its child dialog disappears at once as well.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1, 0), new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand for the shared ResourceManager instance.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
