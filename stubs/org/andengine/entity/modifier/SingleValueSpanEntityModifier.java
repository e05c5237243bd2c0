// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves one value from its start to its end along the ease, linear when there is none. */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {

	private final float mFromValue, mToValue;
	private final IEaseFunction mEaseFunction;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pListener);
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed, final float pDuration) {
		final float percentage = pDuration == 0 ? 1 : mEaseFunction == null ? pSecondsElapsed / pDuration
				: mEaseFunction.getPercentage(pSecondsElapsed, pDuration);
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percentage);
	}
}
