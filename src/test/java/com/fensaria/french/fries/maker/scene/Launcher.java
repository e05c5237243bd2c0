/*
 * A single test used as a launcher: after 3 s of play, it prints the current scene's class, how
 * many children it has, and each child's type, size, position and whether it is hidden. It then
 * prints the tree of visible Android views, indented by depth.
 */
package com.fensaria.french.fries.maker.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

import android.view.View;
import android.view.ViewGroup;

/**
 * The start command's host part: builds MainActivity under Robolectric, lets the engine run a
 * few seconds and prints what is on screen.
 */
public class Launcher extends GameTestBase {

	@Test
	public void start() {
		advance(3);
		System.out.println("Scene on screen: " + scene().getClass().getSimpleName() + ", "
				+ scene().getChildCount() + " sprites");
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChildByIndex(i);
			// Anonymous subclasses, such as the Play button, have an empty simple name, so the
			// superclass's name is printed instead.
			Class<?> type = child.getClass().isAnonymousClass() ? child.getClass().getSuperclass()
					: child.getClass();
			String size = child instanceof Sprite ? " " + ((Sprite) child).getWidth() + "x"
					+ ((Sprite) child).getHeight() : "";
			System.out.println("  " + type.getSimpleName() + size + " at (" + child.getX() + ", "
					+ child.getY() + ")" + (child.isVisible() ? "" : " hidden"));
		}
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		printVisible(root, "");
	}

	private void printVisible(View view, String indent) {
		// A view that is not VISIBLE is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x"
				+ view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printVisible(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
