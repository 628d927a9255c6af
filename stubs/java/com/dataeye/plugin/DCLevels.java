// Replacement for the DataEye analytics SDK (its server can't be had): each report is one
// android.util.Log line under tag "DataEye", made from its arguments.
package com.dataeye.plugin;

import android.util.Log;

public class DCLevels {

	public static void begin(String levelId) {
		Log.i("DataEye", "DCLevels.begin " + levelId);
	}

	public static void complete(String levelId) {
		Log.i("DataEye", "DCLevels.complete " + levelId);
	}

	public static void fail(String levelId, String failPoint) {
		Log.i("DataEye", "DCLevels.fail " + levelId + " " + failPoint);
	}
}
