/*
 * Loads the native library megjb as soon as the application process is created.
 */
package com.garvarel.defendcats.hoolai.egame;

import android.app.Application;

public class migu extends Application {
	//在Application调用运行
	@Override
	public void onCreate()
	{
		//加载libmegjb.so
		System.loadLibrary("megjb");
	}
}
