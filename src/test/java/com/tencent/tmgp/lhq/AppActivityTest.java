/*
 * Starts AppActivity under Robolectric with the stub SDKs and plays Lua's part by calling
 * HelperAndroid, then checks what happened by reading the logs under tags such as Lua, WeChat,
 * SignIn and UmengUpdate. start() resets Default's update state, clears the release property and
 * fixes ANDROID_ID before each activity is built, so that no test sees another test's update
 * state. Work posted to the main looper runs only when a test idles the looper. WeChat's answers
 * also need answerFromWeChat to start the entry activity that the stub asked for.
 */
package com.tencent.tmgp.lhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.gartetor.org.Helper;
import com.gartetor.org.HelperAndroid;
import com.gartetor.org.common.AppConstants;
import com.tencent.msdk.SignIn;
import com.tencent.tmgp.lhq.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private AppActivity activity;

	@Before
	public void start() {
		// Static state outlives each test, so the update flag, the stored response and the release
		// file are reset before onCreate checks again.
		Default.state = 0;
		Default.updateResponse = null;
		System.clearProperty("umeng.update.release");
		// Set before setup so that onCreate passes dev1 as the device id, as the jniGetDevice test
		// expects.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/**
	 * Returns the messages logged under one tag, in order; the qq login test clears the log
	 * between its cases to count each case alone.
	 */
	static List<String> logs(String tag) {
		List<String> list = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			list.add(item.msg);
		}
		return list;
	}

	static void idle() {
		// Runs the queued main-looper tasks, including those they post, so handler messages and
		// their follow-ups finish before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the next UI task alone; Lua must not be called in it, only later on the GL thread. */
	static void uiTaskLeavesLua(List<String> lua) {
		// runOneTask runs only the first queued task; the caller passes the Lua log as it stood
		// before the task.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(lua, logs("Lua"));
	}

	/** Plays Android's part for WeChat's answer: starts the WXEntryActivity that the WeChat stand-in asked for. */
	static void answerFromWeChat() {
		// getNextStartedActivity pops the Intent, so each call consumes one answer.
		Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		// Creating the entry activity hands the answer to the observer; isFinishing shows the
		// activity finished at once.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
		// The answer's Lua call may itself be queued, so the looper is idled once more.
		idle();
	}

	private void wifi() {
		// Makes the active network Wi-Fi; without it, a check answers 2, as setup's own check
		// does.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Writes a release file in the stub's properties form and points umeng.update.release at it;
	 * in the tests below, versionCode 2 counts as newer than the app and 1 does not.
	 */
	private File release(int versionCode, String apk) throws Exception {
		File file = File.createTempFile("release", ".properties");
		Files.writeString(file.toPath(), "versionCode=" + versionCode + "\npath=" + apk + "\n");
		System.setProperty("umeng.update.release", file.getPath());
		return file;
	}

	@Test
	public void startSetsUpHelpersAndChecksForUpdateOnce() {
		assertTrue(activity.getApplication() instanceof MyGameApp);
		assertEquals(Arrays.asList("push on"), logs("UmengFeedback"));
		assertSame(activity, HelperAndroid.m_Activity);
		assertSame(activity, Default.activity);
		assertSame(activity, SignIn.observer());
		assertEquals(Arrays.asList("check answers 2"), logs("UmengUpdate"));
	}

	@Test
	public void jniGetDeviceSendsParamsAndNoUpdateFlagBeforeAnUpdate() {
		HelperAndroid.jniGetDevice("", 0);
		assertEquals(Arrays.asList("setDeviceId(dev1)", "setChannel(tmgp)", "setVersion(1.0)", "setLoginMode(2)",
				"setMoregame(1)", "setGameName(闪闪跑胡子全集)"), logs("Lua"));
	}

	@Test
	public void bridgePingAnswersAndCallsLua() {
		assertEquals("I am Android", HelperAndroid.test1("", 0));
		Helper.setLuaCallback(activity);
		assertEquals(Arrays.asList("luaFuncT(success)", "luaFuncT(success)"), logs("Lua"));
	}

	@Test
	public void updateFoundReachesLuaAndLaterParams() throws Exception {
		wifi();
		release(2, "/nowhere.apk");
		HelperAndroid.checkUpdate();
		idle();
		assertEquals(Arrays.asList("setHaveUpdate(1)"), logs("Lua"));
		HelperAndroid.jniGetDevice("", 0);
		assertTrue(logs("Lua").subList(1, 8).contains("setHaveUpdate(1)"));
	}

	@Test
	public void checkAnswersNoWifiNoReleaseUnreadableAndNotNewer() throws Exception {
		HelperAndroid.checkUpdate();
		idle();
		wifi();
		HelperAndroid.checkUpdate();
		idle();
		System.setProperty("umeng.update.release", "/no/such/release");
		HelperAndroid.checkUpdate();
		idle();
		release(1, "/old.apk");
		HelperAndroid.checkUpdate();
		idle();
		assertEquals(Arrays.asList("check answers 2", "check answers 2", "check answers 1", "check answers 3", "check answers 1"),
				logs("UmengUpdate"));
		// None of these answers changes Default.state or reaches Lua.
		assertEquals(0, Default.state);
		assertTrue(logs("Lua").isEmpty());
	}

	@Test
	public void dialogUpdateDownloadsWithProgressAndCancelEnds() throws Exception {
		File apk = File.createTempFile("game", ".apk");
		// 20000 bytes take three reads of at most 8192 bytes, so progress goes through 40 and 81
		// to 100.
		Files.write(apk.toPath(), new byte[20000]);
		wifi();
		release(2, apk.getPath());
		HelperAndroid.checkUpdate();
		idle();
		HelperAndroid.checkUpdate();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After the download ends, Lua gets cancelUpdate(), the same call the cancel button gives
		// below.
		uiTaskLeavesLua(Arrays.asList("setHaveUpdate(1)"));
		idle();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(100, progress.getProgress());
		assertFalse(progress.isShowing());
		// The stub saves the apk in the cache directory under its own file name.
		assertEquals(20000, new File(activity.getCacheDir(), apk.getName()).length());
		assertEquals(Arrays.asList("setHaveUpdate(1)", "cancelUpdate()"), logs("Lua"));

		HelperAndroid.checkUpdate();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		uiTaskLeavesLua(Arrays.asList("setHaveUpdate(1)", "cancelUpdate()"));
		idle();
		assertEquals(Arrays.asList("setHaveUpdate(1)", "cancelUpdate()", "cancelUpdate()"), logs("Lua"));
	}

	@Test
	public void feedbackOpensForTheUser() {
		HelperAndroid.jniSetFeedBack("u1", "qq");
		idle();
		assertEquals(Arrays.asList("push on", "conversation opened for u1 (qq)"), logs("UmengFeedback"));
	}

	@Test
	public void qqAndWeChatLoginsReachLua() {
		String[][] cases = { { "4", AppConstants.QQ_APP_ID }, { "5", AppConstants.WX_APP_ID } };
		for (String[] c : cases) {
			ShadowLog.clear();
			HelperAndroid.setJniSdkLogin(c[0], 7);
			uiTaskLeavesLua(new ArrayList<String>());
			idle();
			List<String> lua = logs("Lua");
			assertEquals(4, lua.size());
			assertTrue(lua.get(0).startsWith("setOpenId(") && lua.get(1).startsWith("setAccessToken("));
			assertEquals("setAppKey(" + c[1] + ")", lua.get(2));
			assertEquals("setSDKLoginOver({\"ret\":\"1\",\"msg\":\"login\"})", lua.get(3));
		}
	}

	@Test
	public void unknownLoginSendsNothingAndNonNumericThrows() {
		// Code 7 matches no login case, so SignIn logs nothing; a non-numeric code throws out of
		// setJniSdkLogin itself.
		HelperAndroid.setJniSdkLogin("7", 7);
		idle();
		assertTrue(logs("SignIn").isEmpty());
		try {
			HelperAndroid.setJniSdkLogin("qq", 7);
			throw new AssertionError("no NumberFormatException");
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void weChatShareAndInviteAnswersReachLua() {
		// Type "2" shares to the timeline (scene 1) and type "3", the invite, shares to a chat
		// (scene 0) with a thumbnail; only the invite's answer carries action invite.
		HelperAndroid.jniDoShare("hi", "2");
		idle();
		answerFromWeChat();
		HelperAndroid.jniDoShare("hi", "3");
		idle();
		answerFromWeChat();
		List<String> weChat = logs("WeChat");
		assertTrue(weChat.get(0).startsWith("share scene=1 title=你的业余生活，就在闪闪跑胡子全集   page=http://wechat.studio-server.example/wechat/WeChatShare.aspx thumb="));
		assertTrue(weChat.get(1).startsWith("share scene=0 title=你的业余生活，就在闪闪跑胡子全集 page="));
		assertTrue(Integer.parseInt(weChat.get(1).substring(weChat.get(1).indexOf("thumb=") + 6)) > 0);
		assertEquals(Arrays.asList("setWeShareResult({\"ret\":\"1\",\"msg\":\"share\"})",
				"setWeShareResult({\"ret\":\"1\",\"msg\":\"share\",\"action\":\"invite\"})"), logs("Lua"));
	}

	@Test
	public void qqShareIsSentAndUnknownTypeSendsNothing() {
		// Type "9" sends nothing, while "1" is the QQ share, which the SignIn stub answers as
		// sent.
		HelperAndroid.jniDoShare("hi", "9");
		idle();
		HelperAndroid.jniDoShare("hi", "1");
		idle();
		assertEquals(Arrays.asList("QQ share hi"), logs("SignIn"));
		assertEquals(Arrays.asList("setWeShareResult({\"ret\":\"1\",\"msg\":\"share\"})"), logs("Lua"));
	}

	@Test
	public void openWebStartsViewIntent() {
		HelperAndroid.JniOpenWeb("http://example.com/a");
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://example.com/a", intent.getDataString());
	}

	@Test
	public void statisticsCountKnownCodesOnly() {
		// Only "50" maps to an event, SHOP_UMENG; "77" is ignored, so one count is logged.
		HelperAndroid.setJavaButtonStatistics("77");
		HelperAndroid.setJavaButtonStatistics("50");
		List<String> counted = logs("UmengAnalytics");
		assertEquals(1, counted.size());
		assertTrue(counted.get(0).startsWith(AppConstants.SHOP_UMENG + "="));
	}

	@Test
	public void alipayAnswersUnpaid() throws Exception {
		// The Alipay answer comes from a worker thread, so the test polls up to 100 rounds of a 50
		// ms sleep plus idle, stopping once Lua has a call.
		HelperAndroid.jniDoPay("o1", "2", "c1", "u1", "6", "url");
		for (int i = 0; i < 100 && logs("Lua").isEmpty(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(Arrays.asList("pay order=o1&code=c1&user=u1&price=6"), logs("Alipay"));
		assertEquals(Arrays.asList("setPayResult({\"ret\":\"2\",\"msg\":\"unpaid\"})"), logs("Lua"));
	}

	@Test
	public void weChatPayAnswersUnpaidAndOtherTypesSendNothing() {
		HelperAndroid.jniDoPay("o2", "4", "c2", "u2", "8", "url");
		idle();
		answerFromWeChat();
		assertEquals(Arrays.asList("pay order=o2&code=c2&user=u2&price=8"), logs("WeChat"));
		assertEquals(Arrays.asList("setPayResult({\"ret\":\"2\",\"msg\":\"pay\"})"), logs("Lua"));
		HelperAndroid.jniDoPay("o3", "3", "c3", "u3", "9", "url");
		idle();
		assertEquals("o3", HelperAndroid.orderID);
		assertEquals(1, logs("Lua").size());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
