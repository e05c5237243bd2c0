// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds that this modifier used of those given. */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();

	public void reset();

	public static interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);

		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
