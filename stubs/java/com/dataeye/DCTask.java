// Replacement for the DataEye analytics SDK (its server can't be had): each report is one
// android.util.Log line under tag "DataEye", made from its arguments.
package com.dataeye;

import android.util.Log;

public class DCTask {

	public static void begin(String taskId, DCTaskType type) {
		Log.i("DataEye", "DCTask.begin " + taskId + " " + type);
	}

	public static void complete(String taskId) {
		Log.i("DataEye", "DCTask.complete " + taskId);
	}
}
