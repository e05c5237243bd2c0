// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
