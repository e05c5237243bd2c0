// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.engine.options.resolutionpolicy;

/** The surface fills its view: the camera is stretched over the whole of it. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
