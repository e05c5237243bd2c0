package com.fensaria.french.fries.maker.manager;

import org.andengine.entity.scene.Scene;

import com.fensaria.french.fries.maker.scene.BakingPotatoScene;
import com.fensaria.french.fries.maker.scene.DecoratingScen;
import com.fensaria.french.fries.maker.scene.MenuScene;

/**
 * Builds each scene and shows it, and remembers the one on screen for the back key.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	private Scene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	public void createMenuScene() {
		MenuScene menu = new MenuScene();
		menu.createMenu();
		setScene(menu);
	}

	public void createBakingPotato() {
		BakingPotatoScene baking = new BakingPotatoScene();
		baking.createBakingPotato();
		setScene(baking);
	}

	public void createDecorating() {
		DecoratingScen decorating = new DecoratingScen();
		decorating.createDecorating();
		setScene(decorating);
	}

	/**
	 * The menu has no dialog, so there the back key is not taken.
	 */
	public boolean onBackKeyPressed() {
		if (currentScene instanceof BakingPotatoScene) {
			((BakingPotatoScene) currentScene).appearDialog();
			return true;
		}
		if (currentScene instanceof DecoratingScen) {
			((DecoratingScen) currentScene).appearDialog();
			return true;
		}
		return false;
	}

	private void setScene(Scene scene) {
		currentScene = scene;
		ResourceManager.getInstance().engine.setScene(scene);
	}
}
