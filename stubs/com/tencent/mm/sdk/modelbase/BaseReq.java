/* Stand-in for WeChat's SDK: what every request to WeChat carries. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
