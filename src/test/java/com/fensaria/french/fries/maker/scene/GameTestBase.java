/*
 * Each test starts a fresh MainActivity through setup, which takes it through create, start and
 * resume, so the engine's loop is running. The helpers turn seconds into looper idle time and
 * camera points into surface pixels. Drags are split into small moves, so sprites that follow the
 * finger stay under it.
 */
package com.fensaria.french.fries.maker.scene;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.fensaria.french.fries.maker.MainActivity;
import com.fensaria.french.fries.maker.R;
import com.fensaria.french.fries.maker.manager.SceneManager;

/**
 * Plays the game from MainActivity: touches go to its surface in camera coordinates (480x800),
 * and time moves with the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	MainActivity activity;
	View surface;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		surface = activity.findViewById(R.id.renderSurfaceView);
	}

	void advance(double seconds) {
		// Runs every task due within the span: 0.05 s is 50 ms, which covers two 20 ms engine
		// steps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	void pressBack() {
		// Sends both down and up, like a real key press; the activity handles the key on the down
		// event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	void touch(int action, float x, float y) {
		// Scales camera units to surface pixels: on a 960x1600 surface, (240, 400) becomes (480,
		// 800), and the engine scales it back.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * surface.getWidth() / 480,
				y * surface.getHeight() / 800, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A finger's drag: moves of 10 units at most, so a sprite that follows it keeps it. */
	void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// One move for each 10 units of the longer axis: (300,530) to (250,300) has 230 units, so
		// 23 moves. A drag of zero length sends only down and up.
		int steps = (int) Math.ceil(Math.max(Math.abs(toX - fromX), Math.abs(toY - fromY)) / 10);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}
}
