// Stand-in for AndEngine GLES2 (not served here): a rectangle that draws nothing, takes touches
// and tests collisions in scene coordinates.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {

	private final float mWidth, mHeight;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion,
				pVertexBufferObjectManager);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mScaleCenterX = pWidth / 2;
		mScaleCenterY = pHeight / 2;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** The sprite's rectangle in scene coordinates: left, top, right, bottom. */
	private float[] getSceneBounds() {
		final float[] topLeft = convertLocalToSceneCoordinates(0, 0);
		final float[] bottomRight = convertLocalToSceneCoordinates(mWidth, mHeight);
		return new float[] { topLeft[0], topLeft[1], bottomRight[0], bottomRight[1] };
	}

	/** A sprite scaled to 0 holds no point. */
	@Override
	public boolean contains(final float pX, final float pY) {
		// Rotation is left out of these bounds, unlike AndEngine, where the area tested for a
		// touch turns with a rotated sprite.
		final float[] bounds = getSceneBounds();
		return pX >= bounds[0] && pX < bounds[2] && pY >= bounds[1] && pY < bounds[3];
	}

	public boolean collidesWith(final Sprite pOtherShape) {
		// This tests unrotated, axis-aligned rectangles, whereas AndEngine also checks rotated
		// sprites by their turned corners.
		final float[] a = getSceneBounds();
		final float[] b = pOtherShape.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] bounds = getSceneBounds();
		return new float[] { (pX - bounds[0]) * mWidth / (bounds[2] - bounds[0]),
				(pY - bounds[1]) * mHeight / (bounds[3] - bounds[1]) };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
