// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {

	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed, final float pDuration) {
	}
}
