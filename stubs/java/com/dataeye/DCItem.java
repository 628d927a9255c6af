// Replacement for the DataEye analytics SDK (its server can't be had): each report is one
// android.util.Log line under tag "DataEye", made from its arguments.
package com.dataeye;

import android.util.Log;

public class DCItem {

	public static void buy(String itemId, String itemType, int itemCount, long virtualCurrency,
			String currencyType, String consumePoint) {
		Log.i("DataEye", "DCItem.buy " + itemId + " " + itemType + " " + itemCount + " "
				+ virtualCurrency + " " + currencyType + " " + consumePoint);
	}

	public static void get(String itemId, String itemType, int itemCount, String reason) {
		Log.i("DataEye", "DCItem.get " + itemId + " " + itemType + " " + itemCount + " " + reason);
	}
}
