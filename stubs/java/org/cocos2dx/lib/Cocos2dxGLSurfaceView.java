// Stand-in for cocos2d-x's GL view (a renderer is not rebuilt): the last view made is the
// instance, and a queued event runs at once, as the GL thread would run it.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	private static Cocos2dxGLSurfaceView instance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		instance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	/**
	 * This runs at once on the caller's thread, unlike GLSurfaceView, which hands the event to its
	 * GL thread.
	 */
	@Override
	public void queueEvent(Runnable r) {
		r.run();
	}
}
