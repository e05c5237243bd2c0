// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.opengl.texture;

/** There is no GL context: textures have nothing to be loaded into. */
public class TextureManager {
}
