/*
 * Turns string arguments into android.os.Message objects sent to the Handler given to init,
 * tagging each with an AppConstants code in what and attaching a payload in obj where one is
 * needed. init must run first, because every sending method reads mHandler and throws
 * NullPointerException while it is null. Numeric arguments arrive as strings and go through
 * Integer.parseInt, so non-numeric input throws NumberFormatException, while an unknown number
 * makes the method return without sending.
 */
package com.gartetor.org;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gartetor.org.common.AppConstants;
import com.gartetor.org.common.UMengUtils;
import com.gartetor.org.pay.PayMessage;
import com.tencent.tmgp.lhq.AppActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class HelperAndroid {
	public static AppActivity m_Activity; // 初始化activity
	/**
	 * Holds the order id of the latest jniDoPay call.
	 */
	public static String orderID = "";
	public static Handler mHandler; // 处理handler

	public static void init(Handler handler, Activity context) {
		mHandler = handler;
		m_Activity = (AppActivity) context;
	}

	public static String test1(String a, int luahandle) {

		Log.e("test1", "ssssaaaa");

		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("luaFuncT",
				"success");

		return "I am Android";

	}

	static String s_device;
	static String s_channel;
	static String s_version;

	/**
	 * Ignores both arguments and forwards to Helper.androidToluaSetParam, which calls into Lua on
	 * this same thread.
	 */
	public static void jniGetDevice(String a, int luahandle) {
		
		Helper.androidToluaSetParam();
	}
	public static void checkUpdate() {
		
		Message msg = mHandler.obtainMessage();
		msg.what = AppConstants.VERSION_CHECK;
		mHandler.sendMessage(msg);
		
	}

	public static void setProxy(String s) {
	}

	// 反馈
	public static void jniSetFeedBack(String usid, String login) {
		// Usid and login travel in AppActivity's static fields rather than in the message, and are
		// set before sendMessage so they are in place when the handler sees FEED_BACK.
		Message msg = mHandler.obtainMessage();
		msg.what = AppConstants.FEED_BACK;
		AppActivity.Usid = usid;
		AppActivity.Login = login;
		mHandler.sendMessage(msg);
	}

	// 设置登陆方式
	public static void setJniSdkLogin(String method, int luahandle) {

		// Stored before parsing, so the id is kept even when method is not a known login method.
		Helper.setLuaFuncId(luahandle);

		// A non-numeric method throws NumberFormatException.
		int loginMethod = Integer.parseInt(method);

		Message msg = mHandler.obtainMessage();

		switch (loginMethod) {

		case 2:

			msg.what = AppConstants.LOGIN_360;

			break;

		case 3:

			// Method 3 leaves what unset, so the message still goes out with what 0, the value an
			// obtained Message starts with.
			break;

		case 4:

			msg.what = AppConstants.LOGIN_QQ;

			break;

		case 5:
			msg.what = AppConstants.LOGIN_WX;

			break;

		default:
			return;
		}

		mHandler.sendMessage(msg);
	}

	// 分享
	public static void jniDoShare(String text, String type) {
		// 类型
		int shareTp = Integer.parseInt(type);
		Message msg = mHandler.obtainMessage();
		Log.e("", "shareType=" + shareTp);
		// Type 1 is QQ, 2 is WeChat, 3 is invite and 4 is poster. Any other type sends nothing.
		// text travels as msg.obj.
		switch (shareTp) {

		case 1:
			msg.what = AppConstants.QQ_SHARE;
			break;

		case 2:
			msg.what = AppConstants.WX_SHARE;
			break;

		case 3:
			msg.what = AppConstants.WX_YAOQING;
			break;
			
		case 4:
			msg.what = AppConstants.HBAO;
			break;

		default:
			return;
		}

		msg.obj = text;
		mHandler.sendMessage(msg);
	}

	// 打开链接
	public static void JniOpenWeb(String str) {
		Log.i("sshd", str);
		Message msg = mHandler.obtainMessage();

		msg.what = AppConstants.OPEN_VIEW;
		msg.obj = str;

		mHandler.sendMessage(msg);
	}

	// 统计友盟
	public static void setJavaButtonStatistics(String value) {

		// Maps an event number to an analytics id: for example "9" (like "8" and "50") gives
		// SHOP_UMENG "shop_0", while "7" returns before anything is counted.
		int eventID = Integer.parseInt(value);
		String jniID = "";
		switch (eventID) {
		
		case 1:
			jniID = AppConstants.LOGIN_PHONE_UMENG;
			break;
		case 2:
			jniID = AppConstants.LOGIN_QQ_UMENG;
			break;
		case 3:
			jniID = AppConstants.LOGIN_WEIXIN_UMENG;
			break;
			
		case 8:
		case 9:
		case 50:
			jniID = AppConstants.SHOP_UMENG;
			break;

		case 30: // 双王
			jniID = AppConstants.GAME_SHUANGWANG_UMENG;
			break;
		case 31: // 字牌
			jniID = AppConstants.GAME_ZIPAI_UMENG;
			break;
		case 32: // 刘琥强
			jniID = AppConstants.GAME_LIUHUQIANG_UMENG;
			break;

		case 33: // 全名堂
			jniID = AppConstants.GAME_QUANMINGTANG_UMENG;
			break;

		case 51: // 充值
			jniID = AppConstants.RECHARGE;
			break;

		default:
			return;
		}

		// The count needs an Activity, so AppActivity.getContext() is cast; the log line is
		// reached only for a counted event.
		UMengUtils.getInstance().umengCount(
				(Activity) AppActivity.getContext(), jniID);
		Log.e("HelperAndroid", "value=" + value);
	}

	/**
	 * 
	 * 调用支付
	 * 
	 * @param orderinfo
	 *            订单号
	 * @param payType
	 *            支付类型
	 * @param payCode
	 *            支付代码
	 * @param userId
	 *            用户ID
	 * @param gold
	 *            金额
	 */

	public static void jniDoPay(String orderinfo, String payType,
			String payCode, String userId, String gold,String url) {

		// orderID is stored before parsing, so it changes even when payType is unknown or
		// non-numeric.
		orderID = orderinfo;
		int payTypeId = Integer.parseInt(payType);
		Message msg = mHandler.obtainMessage();
		Log.e("doPay", "支付方式:" + payTypeId);
		PayMessage wpay = new PayMessage();
		switch (payTypeId) {

		case AppConstants.ZFB_PAY:

			// The parsed pay type itself becomes what: for example payType "2" sends what 2 with a
			// PayMessage carrying payCode, userId, orderinfo and gold as price. Any type other
			// than 2 or 4 sends nothing.
			msg.what = payTypeId;
			wpay.payCode = payCode;
			wpay.userId = userId;
			wpay.orderInfo = orderinfo;
			wpay.price = gold;
			msg.obj = wpay;
			mHandler.sendMessage(msg);

			break;

		case AppConstants.WX_PAY:

			msg.what = payTypeId;
			wpay.payCode = payCode;
			wpay.userId = userId;
			wpay.orderInfo = orderinfo;
			wpay.price = gold;
			msg.obj = wpay;
			mHandler.sendMessage(msg);

			break;

		}

	}

}
