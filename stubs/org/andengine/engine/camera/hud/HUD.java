// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** The layer over the scene, fixed to the camera. */
public class HUD extends Scene {
}
