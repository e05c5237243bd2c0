// Stand-in for AndEngine GLES2 (not served here): builds the engine, sets the layout that holds
// the RenderSurfaceView, runs the game's resource, scene and populate steps, then starts the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Runs resource, scene and populate steps synchronously in onCreate, then starts the engine;
 * AndEngine instead runs them once the GL surface exists and starts on resume.
 */
public abstract class LayoutGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		setContentView(getLayoutID());
		((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setRenderer(mEngine);
		onCreateResources(new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				onCreateScene(new OnCreateSceneCallback() {
					@Override
					public void onCreateSceneFinished(final Scene pScene) {
						mEngine.setScene(pScene);
						onPopulateScene(pScene, new OnPopulateSceneCallback() {
							@Override
							public void onPopulateSceneFinished() {
								mEngine.start();
							}
						});
					}
				});
			}
		});
	}

	public void toastOnUIThread(final CharSequence pText) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(LayoutGameActivity.this, pText, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
