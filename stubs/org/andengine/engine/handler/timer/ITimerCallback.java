// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(TimerHandler pTimerHandler);
}
