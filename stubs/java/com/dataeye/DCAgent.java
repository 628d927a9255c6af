// Replacement for the DataEye analytics SDK (its server can't be had): each report is one
// android.util.Log line under tag "DataEye", made from its arguments.
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {

	public static void setReportMode(int mode) {
		Log.i("DataEye", "DCAgent.setReportMode " + mode);
	}

	public static void initConfig(Context context, String appId, String channel) {
		Log.i("DataEye", "DCAgent.initConfig " + appId + " " + channel);
	}

	public static void onResume(Context context) {
		Log.i("DataEye", "DCAgent.onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i("DataEye", "DCAgent.onPause " + context.getClass().getSimpleName());
	}
}
