// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);
}
