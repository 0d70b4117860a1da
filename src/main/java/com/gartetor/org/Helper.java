/*
 * Pushes values from the Java side into Lua global functions through Cocos2dxLuaJavaBridge, each
 * call naming a global and passing one string. setParam caches device, channel and version strings
 * that androidToluaSetParam later sends on the caller's thread. The SDK-result methods instead
 * wrap their calls in runnables posted to the GL thread of the activity stored by setActivity.
 * setActivity must therefore run before any of those methods, or m_AppActivity is null and they
 * throw NullPointerException.
 */
package com.gartetor.org;

import android.util.Log;

import com.tencent.tmgp.lhq.AppActivity;
import com.tencent.tmgp.lhq.Default;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Helper {


	/**
	 * Written by setLuaFuncId, which HelperAndroid.setJniSdkLogin calls with the luahandle it
	 * receives.
	 */
	static int s_luaFuncId;
	static String s_device;
	static String s_channel;
	static String s_version;

	static AppActivity m_AppActivity;

	/**
	 * Must run before androidToluaSetParam; any field not set here is still null when that method
	 * reads it.
	 */
	public static void setParam(String device, String channel, String version) {

		s_device = device;
		s_channel = channel;
		s_version = version;
	}

	public static void setLuaFuncId(int i) {
		s_luaFuncId = i;
	}

	public static void setActivity(AppActivity activity) {

		m_AppActivity = activity;
	}

	public static void androidToluaSetParam() {

		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setDeviceId",
				s_device);
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setChannel",
				s_channel);
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setVersion",
				s_version);
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setLoginMode",
				"2");
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setMoregame",
				"1");// 1显示更多游戏
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setGameName",
				"闪闪跑胡子全集");

		Log.i("sshd", "发送有更新");

		// setHaveUpdate is sent only when Default.state equals 1; any other state sends no update
		// flag at all.
		if (Default.state == 1) {

			Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
					"setHaveUpdate", "1");

		}
	}

	public static void androidToluaSetOpenId(final String openId) {

		m_AppActivity.runOnGLThread(new Runnable() {

			public void run() {
				Cocos2dxLuaJavaBridge
						.callLuaGlobalFunctionWithString("setOpenId", openId);
			}
		});
	}

	/**
	 * Both globals are set inside one runnable, so the access token always reaches Lua before the
	 * app key.
	 */
	public static void androidToluaSetTokenAppId(final String accessToken, final String appKey) {

		m_AppActivity.runOnGLThread(new Runnable() {

			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						"setAccessToken", accessToken);
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setAppKey",
						appKey);
			}
		});
	}

	public static void androidToluaSetSDKLoginOver(final String data) {

		Log.i("sshd", "登录回调");
		m_AppActivity.runOnGLThread(new Runnable() {

			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						"setSDKLoginOver", data);
			}
		});
	}

	// 支付回调
	public static void androidToluasetSetPayResult(final String data) {
		Log.i("sshd", data);
		m_AppActivity.runOnGLThread(new Runnable() {

			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						"setPayResult", data);
			}
		});
	}

	// 微信朋友圈回调
	public static void androidToluasetSetWeShareResult(final String data) {
		m_AppActivity.runOnGLThread(new Runnable() {
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						"setWeShareResult", data);
			}
		});
	}

	public static void setLuaCallback(AppActivity context) {

		// android回调lua
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("luaFuncT",
				"success");

	}

}
