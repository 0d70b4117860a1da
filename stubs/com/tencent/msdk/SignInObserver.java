/* Stand-in for Tencent's sign-in SDK: the app's listener for logins, shares and WeChat's answers. */
package com.tencent.msdk;

public interface SignInObserver {
	/** openId and accessToken are null when the login failed. */
	void onLogin(int platform, String openId, String accessToken);

	/** errCode 0: the share was sent. */
	void onShare(int errCode);

	/** errCode 0: paid. */
	void onPay(int errCode);
}
