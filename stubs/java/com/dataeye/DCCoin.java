// Replacement for the DataEye analytics SDK (its server can't be had): each report is one
// android.util.Log line under tag "DataEye", made from its arguments.
package com.dataeye;

import android.util.Log;

public class DCCoin {

	public static void gain(String reason, String coinType, long gain, long total) {
		Log.i("DataEye", "DCCoin.gain " + reason + " " + coinType + " " + gain + " " + total);
	}

	public static void lost(String reason, String coinType, long lost, long total) {
		Log.i("DataEye", "DCCoin.lost " + reason + " " + coinType + " " + lost + " " + total);
	}
}
