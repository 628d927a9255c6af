// Replacement for the DataEye analytics SDK (its server can't be had): each report is one
// android.util.Log line under tag "DataEye", made from its arguments.
package com.dataeye;

import android.util.Log;

public class DCAccount {

	public static void setLevel(int level) {
		Log.i("DataEye", "DCAccount.setLevel " + level);
	}
}
