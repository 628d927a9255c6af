// Replacement for the DataEye analytics SDK (its server can't be had): each report is one
// android.util.Log line under tag "DataEye", made from its arguments.
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {

	public static void paymentSuccess(String orderId, String iapId, double currencyAmount,
			String currencyType, String paymentType) {
		Log.i("DataEye", "DCVirtualCurrency.paymentSuccess " + orderId + " " + iapId + " "
				+ currencyAmount + " " + currencyType + " " + paymentType);
	}
}
