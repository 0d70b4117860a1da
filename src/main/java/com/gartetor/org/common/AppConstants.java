/*
 * Gathers the int codes HelperAndroid puts in Message.what, the pay type numbers jniDoPay matches,
 * keys and status strings for login and share results, configuration strings, and the analytics
 * ids that setJavaButtonStatistics picks. All codes sent to the one Handler share a single int
 * space. A new what value must therefore differ from those already sent: 2, 4, 5, 11–14, 16–19 and
 * 25.
 */
package com.gartetor.org.common;

public class AppConstants {

	// 检查更新
	public static final int VERSION_CHECK = 11;
	// 用户反馈
	public static final int FEED_BACK = 12;
	//QQ登陆
	public static final int LOGIN_QQ = 13;
	//360登陆
	public static final int LOGIN_360 = 14;
	
	//分享
	public static final int DO_SHARE = 15;
	public static final int QQ_SHARE = 16;
	public static final int WX_YAOQING = 17;
	public static final int WX_SHARE = 18;
	
	public static final int LOGIN_WX = 19;
	
	

	//打开链接
	public static final int OPEN_VIEW = 5;

	/**
	 * Pay types 1–4 are matched against the parsed payType in jniDoPay; only ZFB_PAY and WX_PAY
	 * have cases there, and both are reused directly as what.
	 */
	public static final int WP_PAY = 1;
	// 支付宝支付
	public static final int ZFB_PAY = 2;

	public static final int MDS_PAY = 3;
	// 微信支付
	public static final int WX_PAY = 4;

	//微信分享海报
	public static final int HBAO = 25;

	// 微信支付
	public static final int PAY_WEIXIN = 21;
	// 米大师支付
	public static final int PAY_MIDASHI = 22;
	// 支付宝支付
	public static final int PAY_ZHIFUBAO = 23;


	public static final int BT_TJ = 6;


	/**
	 * ZFB_CHECK_FLAG and ZFB_PAY_FLAG share the values 22 and 23 with PAY_MIDASHI and PAY_ZHIFUBAO
	 * above.
	 */
	public static final int ZFB_CHECK_FLAG = 22;

	public static final int ZFB_PAY_FLAG = 23;

	// qq分享应用ID
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	// qq分享应用密钥
	public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
	// 微信分享应用ID
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	//微信分享应用密钥
	public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";
	// 支付宝商户分配的商户ID
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	// 支付宝商户的收款帐号
	public static final String SELLER = "YOUR_ALIPAY_SELLER_ID";
	// 商户的私钥
	public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	// 支付宝公钥
	public static final String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";

	public static final String WX_RESULT = "result";

	public static final String WX_RESULT_CODE = "ret";
	public static final String WX_RESULT_MSG = "msg";

	/**
	 * Status strings: "1" success, "2" failure, "3" cancel, and "4" for WeChat not installed.
	 */
	public static final String WX_NotInstall = "4";
	public static final String LOGIN_SUCESS = "1";
	public static final String LOGIN_FAILD = "2";
	public static final String LOGIN_CANCEL = "3";
	
	
	public static final String WX_ACTION = "action";
	public static final String WX_ACTION_INVITE = "invite";

	// 统计
	public static final String LOGIN_PHONE_UMENG = "login_1";
	/**
	 * setJavaButtonStatistics chooses these ids from an event number. 1–3 give the login ids, 8, 9
	 * and 50 give SHOP_UMENG, 30–33 give the game ids, and 51 gives RECHARGE.
	 */
	public static final String LOGIN_QQ_UMENG = "login_2";
	
	public static final String LOGIN_WEIXIN_UMENG = "login_3";
	public static final String SHOP_UMENG = "shop_0";
	public static final String GAME_SHUANGWANG_UMENG = "game_1";
	public static final String GAME_ZIPAI_UMENG = "game_2";
	public static final String GAME_LIUHUQIANG_UMENG = "game_3";
	public static final String GAME_QUANMINGTANG_UMENG = "game_4";

	public static final String RECHARGE = "recharge_0";
	
	public static final String SHARE_1_UMENG = "share_1";
	public static final String SHARE_2_UMENG = "share_2";

}
