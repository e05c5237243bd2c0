// Stand-in for AndEngine GLES2 (not served here): steps through the frames of its tiled region as
// time passes.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	private final TiledTextureRegion mTiledTextureRegion;
	private long[] mFrameDurations;
	private int[] mFrames;
	private long mAnimationDuration;
	private float mAnimationProgress;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Shows the first frame at once and loops through them, each for its milliseconds. */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		for (int frame : pFrames) {
			if (frame < 0 || frame >= mTiledTextureRegion.getTileCount()) {
				throw new IllegalArgumentException("The region has no frame " + frame);
			}
		}
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mAnimationDuration = 0;
		for (long duration : pFrameDurations) {
			mAnimationDuration += duration;
		}
		mAnimationProgress = 0;
		mCurrentTileIndex = pFrames[0];
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mFrames == null) {
			return;
		}
		mAnimationProgress = (mAnimationProgress + pSecondsElapsed * 1000) % mAnimationDuration;
		float progress = mAnimationProgress;
		int i = 0;
		while (i < mFrames.length - 1 && progress >= mFrameDurations[i]) {
			progress -= mFrameDurations[i];
			i++;
		}
		// Only the tile index is recorded here, whereas AndEngine also puts that tile of the
		// region on screen when the sprite is drawn.
		mCurrentTileIndex = mFrames[i];
	}
}
