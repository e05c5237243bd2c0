// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
