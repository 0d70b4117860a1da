/*
 * Stand-in for WeChat's SDK. There is no WeChat here: sendReq checks the request and answers as WeChat
 * does, by starting the app's wxapi.WXEntryActivity: a share is sent (0); a payment stays unpaid (-1).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			private String registered;

			public boolean registerApp(String id) {
				registered = id;
				return true;
			}

			public boolean sendReq(BaseReq req) {
				int type, errCode;
				if (req instanceof SendMessageToWX.Req) {
					SendMessageToWX.Req r = (SendMessageToWX.Req) req;
					if (registered == null || r.transaction == null || r.message == null || r.scene < 0 || r.scene > 1) {
						return false;
					}
					// Logging the share takes the place of sending it. The real SDK hands the
					// request to the WeChat app, whose answer depends on what the user does there,
					// while this stub accepts every valid share as sent.
					Log.i("WeChat", "share scene=" + r.scene + " title=" + r.message.title + " page="
							+ (r.message.mediaObject instanceof WXWebpageObject ? ((WXWebpageObject) r.message.mediaObject).webpageUrl : null)
							+ " thumb=" + (r.message.thumbData == null ? 0 : r.message.thumbData.length));
					type = TYPE_SHARE;
					errCode = 0;
				} else if (req instanceof PayReq && registered != null && registered.equals(((PayReq) req).appId)
						&& ((PayReq) req).prepayId != null) {
					Log.i("WeChat", "pay " + ((PayReq) req).extData);
					type = TYPE_PAY;
					errCode = -1;
				} else {
					return false;
				}
				context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
						.putExtra(EXTRA_TYPE, type).putExtra(EXTRA_ERR_CODE, errCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}
		};
	}
}
