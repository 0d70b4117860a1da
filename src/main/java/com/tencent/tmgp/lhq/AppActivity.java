/*
 * Runs the cocos2d-x game activity and connects Lua's requests to the Android SDKs. onCreate
 * registers the activity with Helper, passes the device id, channel and version, and gives
 * HelperAndroid the main-looper handler. Requests then arrive as Messages, and each what code
 * starts one SDK action: an update check or dialog, feedback, a login, a share, a web page, or an
 * Alipay or WeChat payment. SDK answers come back through onLogin, onShare and onPay, and the
 * Alipay answer comes back through the handler. result() turns each of these answers into a JSON
 * string for Helper's androidToLua methods. shareAction is the only state shared between the
 * handler and onShare: an invite sets it, and any other share clears it.
 */
package com.tencent.tmgp.lhq;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import com.alipay.sdk.app.PayTask;
import com.gartetor.org.Helper;
import com.gartetor.org.HelperAndroid;
import com.gartetor.org.common.AppConstants;
import com.gartetor.org.pay.PayMessage;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.msdk.SignIn;
import com.tencent.msdk.SignInObserver;
import com.tencent.tmgp.lhq.wechat.WeShare;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import net.sourceforge.simcpux.Constants;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity implements SignInObserver {
	public static String Usid, Login;

	private final WeShare weShare = new WeShare();
	// 邀请分享时应答带上 WX_ACTION
	private String shareAction;

	/**
	 * The handler is bound to the main looper, so SDK calls and startActivity run on the UI thread
	 * whatever thread posts the message.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AppConstants.VERSION_CHECK:
				// If Default already holds a response, the dialog is shown from it; otherwise a
				// new check is started.
				if (Default.updateResponse != null) {
					UmengUpdateAgent.showUpdateDialog(AppActivity.this, Default.updateResponse);
				} else {
					UmengUpdateAgent.update(AppActivity.this);
				}
				break;
			case AppConstants.FEED_BACK:
				new FeedbackAgent(AppActivity.this).startFeedbackActivity(Usid, Login);
				break;
			case AppConstants.LOGIN_360:
			case AppConstants.LOGIN_QQ:
			case AppConstants.LOGIN_WX:
				// The what code itself is passed as the platform, so the LOGIN_* values must be
				// the numbers SignIn uses and onLogin compares against.
				SignIn.login(msg.what);
				break;
			case AppConstants.QQ_SHARE:
				// Cleared so that this share's answer carries no action; onShare reads the field
				// when the answer arrives.
				shareAction = null;
				SignIn.shareToQQ((String) msg.obj);
				break;
			case AppConstants.WX_SHARE:
			case AppConstants.HBAO:
				shareAction = null;
				weShare.shareFriends();
				break;
			case AppConstants.WX_YAOQING:
				// Kept until the answer arrives, when onShare puts it in the JSON under WX_ACTION.
				shareAction = AppConstants.WX_ACTION_INVITE;
				weShare.share();
				break;
			case AppConstants.OPEN_VIEW:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) msg.obj)));
				break;
			case AppConstants.ZFB_PAY:
				final PayMessage zfb = (PayMessage) msg.obj;
				new Thread() {
					public void run() {
						// PayTask.pay blocks until the payment ends, so it runs on a new thread;
						// its answer string is posted back to this handler as ZFB_PAY_FLAG.
						String result = new PayTask(AppActivity.this).pay(orderString(zfb));
						obtainMessage(AppConstants.ZFB_PAY_FLAG, result).sendToTarget();
					}
				}.start();
				break;
			case AppConstants.ZFB_PAY_FLAG:
				// Only the exact answer "paid" gives LOGIN_SUCESS; any other answer gives
				// LOGIN_FAILD with that answer as msg, e.g. "unpaid" gives
				// {"ret":"2","msg":"unpaid"} in the tests.
				Helper.androidToluasetSetPayResult(result("paid".equals(msg.obj) ? 0 : -1, (String) msg.obj, null));
				break;
			case AppConstants.WX_PAY:
				PayMessage wx = (PayMessage) msg.obj;
				PayReq req = new PayReq();
				req.appId = Constants.APP_ID;
				// For WeChat, orderInfo carries the prepay id; extData carries the whole order
				// string, e.g. order=o2&code=c2&user=u2&price=8.
				req.prepayId = wx.orderInfo;
				req.extData = orderString(wx);
				// A new API object is created and registered with APP_ID for each payment, the
				// same id that is put in req.appId.
				IWXAPI api = WXAPIFactory.createWXAPI(AppActivity.this, null);
				api.registerApp(Constants.APP_ID);
				api.sendReq(req);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Helper.setActivity(this);
		String channel = null, version = null;
		try {
			PackageManager pm = getPackageManager();
			// Reads the channel from the manifest's UMENG_CHANNEL meta-data and versionName from
			// the package; if the package lookup fails, both stay null and are passed on as null.
			channel = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
			version = pm.getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// ANDROID_ID serves as the device id, so each device reports its own id.
		Helper.setParam(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), channel, version);
		// From here on HelperAndroid can post to the handler above, which is how Lua's calls reach
		// handleMessage.
		HelperAndroid.init(handler, this);
		Default.setDefault(this);
		weShare.initWeChat(this);
		SignIn.setObserver(this);
		// Checks for an update once on every create.
		UmengUpdateAgent.update(this);
	}

	/**
	 * Receives the end of a login from SignIn; a null openId means failure. On success Lua gets
	 * the open id, then the token with the WeChat or QQ app id (null for any other platform, such
	 * as LOGIN_360). The login-over JSON is sent in every case.
	 */
	public void onLogin(int platform, String openId, String accessToken) {
		if (openId != null) {
			Helper.androidToluaSetOpenId(openId);
			Helper.androidToluaSetTokenAppId(accessToken, platform == AppConstants.LOGIN_WX ? AppConstants.WX_APP_ID
					: platform == AppConstants.LOGIN_QQ ? AppConstants.QQ_APP_ID : null);
		}
		Helper.androidToluaSetSDKLoginOver(result(openId != null ? 0 : -1, "login", null));
	}

	public void onShare(int errCode) {
		Helper.androidToluasetSetWeShareResult(result(errCode, "share", shareAction));
	}

	public void onPay(int errCode) {
		Helper.androidToluasetSetPayResult(result(errCode, "pay", null));
	}

	/**
	 * Joins the four fields without escaping them; e.g. order o1, code c1, user u1 and price 6
	 * give order=o1&code=c1&user=u1&price=6.
	 */
	private static String orderString(PayMessage pay) {
		return "order=" + pay.orderInfo + "&code=" + pay.payCode + "&user=" + pay.userId + "&price=" + pay.price;
	}

	/** The JSON that Lua gets: ret is LOGIN_SUCESS for errCode 0, else LOGIN_FAILD. */
	private static String result(int errCode, String msg, String action) {
		// A null action leaves WX_ACTION out, because JSONObject.put with a null value removes the
		// key; e.g. result(0, "share", null) gives {"ret":"1","msg":"share"} in the tests.
		JSONObject data = new JSONObject();
		try {
			data.put(AppConstants.WX_RESULT_CODE, errCode == 0 ? AppConstants.LOGIN_SUCESS : AppConstants.LOGIN_FAILD)
					.put(AppConstants.WX_RESULT_MSG, msg).put(AppConstants.WX_ACTION, action);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data.toString();
	}
}
