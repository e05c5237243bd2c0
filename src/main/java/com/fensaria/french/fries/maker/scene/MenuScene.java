package com.fensaria.french.fries.maker.scene;

import com.fensaria.french.fries.maker.manager.ResourceManager;
import com.fensaria.french.fries.maker.manager.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The first screen: a background and the Play button, which opens the frying scene.
 */
public class MenuScene extends Scene {

	Sprite bg, playButton;

	public void createMenu() {
		bg = new Sprite(0, 0, 480, 800, ResMgr().getSimpleRegion(480, 800, "gfx/menu/bg.png"),
				ResMgr().vbom);
		this.attachChild(bg);

		playButton = new Sprite(140, 500, 200, 100, ResMgr().getSimpleRegion(200, 100,
				"gfx/menu/play.png"), ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Unregistered so a second tap cannot build the frying scene twice.
					unregisterTouchArea(playButton);
					SceneManager.getInstance().createBakingPotato();
				}
				return true;
			}
		};
		this.attachChild(playButton);
		this.registerTouchArea(playButton);
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
