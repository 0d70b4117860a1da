/* Stand-in for Tencent's sign-in SDK: hands WeChat's answer in the Intent to the app's observer, then finishes. */
package com.tencent.msdk.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.msdk.SignIn;

public class BaseWXEntryActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int errCode = getIntent().getIntExtra(IWXAPI.EXTRA_ERR_CODE, -1);
		if (getIntent().getIntExtra(IWXAPI.EXTRA_TYPE, 0) == IWXAPI.TYPE_PAY) {
			SignIn.observer().onPay(errCode);
		} else {
			SignIn.observer().onShare(errCode);
		}
		finish();
	}
}
