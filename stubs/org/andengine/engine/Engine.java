// Stand-in for AndEngine GLES2 (not served here): updates the scene and the HUD at a fixed step
// on the main looper, so that the looper's clock drives the game, and hands the surface's touches
// to the HUD, then to the scene, in camera coordinates.
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

	private static final long STEP_MILLISECONDS = 20;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Steps of a fixed 0.02 s posted on the main looper, unlike AndEngine, whose own update thread
	 * passes the time measured since the last update.
	 */
	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			onUpdate(STEP_MILLISECONDS / 1000f);
			mHandler.postDelayed(this, STEP_MILLISECONDS);
		}
	};
	private Scene mScene;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** The runnable runs at the start of the next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mStep, STEP_MILLISECONDS);
		}
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		if (mCamera.getHUD() != null) {
			mCamera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final TouchEvent touchEvent = TouchEvent.obtain(
				pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth(),
				pMotionEvent.getY() * mCamera.getHeight() / pView.getHeight(),
				pMotionEvent.getActionMasked(), 0, pMotionEvent);
		if (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(touchEvent)) {
			return true;
		}
		if (mScene != null) {
			mScene.onSceneTouchEvent(touchEvent);
		}
		return true;
	}
}
