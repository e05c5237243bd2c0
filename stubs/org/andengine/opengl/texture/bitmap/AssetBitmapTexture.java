// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.opengl.texture.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

/** Checks that the image is in the assets: a missing or unreadable one is an IOException. */
public class AssetBitmapTexture implements ITexture {

	public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager,
			final String pAssetPath) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = pAssetManager.open(pAssetPath);
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		if (options.outWidth <= 0) {
			throw new IOException("Not an image: " + pAssetPath);
		}
	}

	/** Nothing to upload without a renderer. */
	@Override
	public void load() {
	}
}
