// Stand-in for AndEngine GLES2 (not served here): only what the game and its modifiers call.
package org.andengine.entity;

public interface IEntity {
	public void setX(float pX);

	public void setAlpha(float pAlpha);

	public void setScale(float pScale);

	public void setRotation(float pRotation);
}
