// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.opengl.vbo;

/** There is no GL context: no buffers to manage. */
public class VertexBufferObjectManager {
}
