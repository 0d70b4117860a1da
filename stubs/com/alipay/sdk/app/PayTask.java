/* Stand-in for Alipay's SDK, a billing service: it logs the order it is handed and answers unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
	public PayTask(Activity activity) {
	}

	/** Blocks like the real payment; answers "paid" or "unpaid". */
	public String pay(String orderInfo) {
		Log.i("Alipay", "pay " + orderInfo);
		return "unpaid";
	}
}
