/*
 * Stand-in for Tencent's sign-in SDK. There is no QQ or WeChat account here: a login answers the
 * observer at once with a new open id and access token, and a QQ share is answered as sent.
 */
package com.tencent.msdk;

import android.util.Log;

import java.util.UUID;

public class SignIn {
	private static SignInObserver observer;

	public static SignInObserver observer() {
		return observer;
	}

	public static void setObserver(SignInObserver o) {
		observer = o;
	}

	public static void login(int platform) {
		Log.i("SignIn", "login " + platform);
		observer.onLogin(platform, UUID.randomUUID().toString(), UUID.randomUUID().toString());
	}

	public static void shareToQQ(String text) {
		Log.i("SignIn", "QQ share " + text);
		observer.onShare(0);
	}
}
