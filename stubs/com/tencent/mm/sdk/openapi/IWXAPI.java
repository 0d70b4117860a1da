/* Stand-in for WeChat's SDK: the app's link to WeChat. Answers reach the app's wxapi.WXEntryActivity as these extras. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	String EXTRA_TYPE = "wx_type";
	String EXTRA_ERR_CODE = "wx_err_code";
	int TYPE_SHARE = 2;
	int TYPE_PAY = 5;

	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);
}
