/*
 * Sets up a 480x800 portrait camera with a HUD, has the managers build the menu scene, and lays
 * Android views over the engine surface: a category list, an icon list and an image view. Choosing
 * a category stores its index in valBtns and shows the icons. Choosing an icon does one of two
 * things: if the icon is locked (6 and up) and not bought, it starts that set's purchase;
 * otherwise it stores the position in val and queues the matching DecoratingScen method on the
 * update thread. Methods that change views post their work with runOnUiThread, since Android views
 * may only be changed on that thread. Once the eating picture is shown, each touch-down clears a
 * circle from a mutable copy of it.
 */
package com.fensaria.french.fries.maker;

import java.io.File;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.LayoutGameActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.fensaria.french.fries.maker.manager.ResourceManager;
import com.fensaria.french.fries.maker.manager.SceneManager;
import com.fensaria.french.fries.maker.scene.DecoratingScen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The game's only activity: the engine's surface, with the Android views that the decorating
 * scene drives laid over it (the category and icon lists, and the picture to eat).
 */
public class MainActivity extends LayoutGameActivity implements BillingProcessor.IBillingHandler {

	/**
	 * World units, not pixels: FillResolutionPolicy stretches this area over the whole surface,
	 * and the tests' touch helper scales to the same 480x800.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	/**
	 * Set as the camera's HUD, so entities attached here stay fixed on screen while scenes change.
	 */
	public HUD hud;
	public ImageView img;
	/** The chosen category (icon set, 0 to 4) and the chosen icon in it (0 to 14). */
	public int valBtns, val;
	// Purchase ids that unlock icons 6 to 14 of sets 0 to 4.
	public final String sideorders = "sideorders", suaces = "suaces", stickers = "stickers",
			candies = "candies", fruits = "fruits";

	public BillingProcessor bp;
	public InterstitialAd interstitial;
	ListView listButtons, listIcons;
	ButtonListAdapter_1 iconsAdapter;
	/**
	 * Null until show_eating_xml runs, and bites are ignored while it is null; it must be mutable
	 * for a Canvas to draw on it.
	 */
	private Bitmap eatingBitmap;
	private final Paint bitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		camera.setHUD(hud);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), camera);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.renderSurfaceView;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before any scene is built, because the scenes take the engine, the activity and
		// vbom from the manager.
		ResourceManager.prepareManager(mEngine, this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// createMenuScene records the menu as the current scene, which is then handed to the
		// engine.
		SceneManager.getInstance().createMenuScene();
		pOnCreateSceneCallback.onCreateSceneFinished(SceneManager.getInstance().getCurrentScene());
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bp = new BillingProcessor(this, null, this);
		img = findViewById(R.id.img);
		img.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the first contact bites, so one touch makes one bite however the finger
				// moves. Returning true keeps the rest of the gesture on this view.
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN && eatingBitmap != null) {
					bite(event.getX(), event.getY());
				}
				return true;
			}
		});
		// A bite clears a round piece of the picture.
		bitePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		listButtons = findViewById(R.id.listButtons);
		listButtons.setAdapter(new ButtonListAdapter(this));
		listButtons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// valBtns selects the icon set the icon adapter draws; notifyDataSetChanged makes
				// the rows redraw for the new set.
				valBtns = position;
				iconsAdapter.notifyDataSetChanged();
				listIcons.setVisibility(View.VISIBLE);
			}
		});

		listIcons = findViewById(R.id.listIcons);
		iconsAdapter = new ButtonListAdapter_1(this);
		listIcons.setAdapter(iconsAdapter);
		listIcons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The set's purchase id by category index: for example, valBtns 1 with position 7
				// gives suaces, and if that is not bought the purchase starts and val is left
				// unchanged.
				String purchase = new String[] { sideorders, suaces, stickers, candies, fruits }[valBtns];
				if (position >= 6 && !getPurchased(purchase)) {
					bp.purchase(MainActivity.this, purchase);
					return;
				}
				val = position;
				// Copied into a final local so the queued runnable uses the category chosen at
				// this tap, even if valBtns changes before the update runs.
				final int set = valBtns;
				// Sprites are only built on the update thread.
				mEngine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						selectedItem(set);
					}
				});
			}
		});
	}

	/**
	 * A set outside 0 to 4 does nothing.
	 */
	private void selectedItem(int set) {
		DecoratingScen scene = DecoratingScen.getInstance();
		if (set == 0) {
			scene.Button_1_SelectedItem();
		} else if (set == 1) {
			scene.Button_2_SelectedItem();
		} else if (set == 2) {
			scene.Button_3_SelectedItem();
		} else if (set == 3) {
			scene.Button_4_SelectedItem();
		} else if (set == 4) {
			scene.Button_5_SelectedItem();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// SceneManager takes the key only in scenes that have a dialog; on the menu it returns
		// false, and the default handling finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && SceneManager.getInstance().onBackKeyPressed()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean getPurchased(String id) {
		return bp.isPurchased(id);
	}

	/**
	 * Asks for an interstitial and shows it once it has loaded.
	 */
	public void admobInterstial() {
		// Each call makes a new ad, and the listener shows it as soon as it loads.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitial = new InterstitialAd(MainActivity.this);
				interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						interstitial.show();
					}
				});
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	/**
	 * 0 shows the category list; 1 hides it and the icon list.
	 */
	public void mListFrenchFriesButtons(final int v) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (v == 0) {
					listButtons.setVisibility(View.VISIBLE);
				} else if (v == 1) {
					listButtons.setVisibility(View.GONE);
					listIcons.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * v is a View visibility constant (VISIBLE, INVISIBLE or GONE), passed straight to the view.
	 */
	public void setVisibleInvisibleToImageView(final int v) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				img.setVisibility(v);
			}
		});
	}

	/**
	 * Shows the picture that the eating capture wrote, to be eaten bite by bite.
	 */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// decodeFile gives null when the file is missing or unreadable, so the capture
				// must have been written before this runs.
				File picture = new File(Environment.getExternalStorageDirectory()
						+ "/EatingFolder/image_to_eat.png");
				// Decoded bitmaps are immutable; the ARGB_8888 copy made with true is mutable and
				// has an alpha channel, which the CLEAR bites need.
				eatingBitmap = BitmapFactory.decodeFile(picture.getAbsolutePath()).copy(
						Bitmap.Config.ARGB_8888, true);
				img.setImageBitmap(eatingBitmap);
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	private void bite(float x, float y) {
		// The touch in view pixels, turned into the picture's pixels.
		float[] point = { x, y };
		// The image matrix maps bitmap pixels to view pixels, with the view's scaling and centring
		// applied; its inverse maps the touch back onto the bitmap.
		Matrix inverse = new Matrix();
		img.getImageMatrix().invert(inverse);
		inverse.mapPoints(point);
		// The radius is an eighth of the picture's width: a 480-pixel-wide picture loses a circle
		// of radius 60 around the touched pixel.
		new Canvas(eatingBitmap).drawCircle(point[0], point[1], eatingBitmap.getWidth() / 8f,
				bitePaint);
		// The bitmap changed in place, so the view is told to redraw.
		img.invalidate();
	}
}
