// Stand-in for AndEngine GLES2 (not served here): there is no renderer to read, so at the next
// update it writes a plain image of the asked size to the asked path.
package org.andengine.entity.util;

import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {

	private int mWidth, mHeight;
	private String mFilePath;
	private IScreenCaptureCallback mCallback;

	public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth,
			final int pCaptureHeight, final String pFilePath, final IScreenCaptureCallback pCallback) {
		mWidth = pCaptureWidth;
		mHeight = pCaptureHeight;
		mFilePath = pFilePath;
		mCallback = pCallback;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mCallback == null) {
			return;
		}
		final IScreenCaptureCallback callback = mCallback;
		mCallback = null;
		final Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.LTGRAY);
		try {
			final FileOutputStream out = new FileOutputStream(mFilePath);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (final IOException e) {
			callback.onScreenCaptureFailed(mFilePath, e);
			return;
		}
		callback.onScreenCaptured(mFilePath);
	}

	public static interface IScreenCaptureCallback {
		public void onScreenCaptured(String pFilePath);

		public void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
