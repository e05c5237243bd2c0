// Stand-in for AndEngine GLES2 (not served here): only what the game calls.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(final String pMessage) {
		Log.e("AndEngine", pMessage);
	}
}
