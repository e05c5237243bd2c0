// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
