// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
