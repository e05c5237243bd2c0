// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.opengl.texture;

public interface ITexture {
	public void load();
}
