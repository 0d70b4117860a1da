package com.tencent.tmgp.lhq;

import com.gartetor.org.HelperAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and plays Lua's part, calling HelperAndroid as the Lua scripts do,
 * then prints what reached Lua. Not part of the test run: README tells how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		System.out.println("Lua -> test1: " + HelperAndroid.test1("", 0));
		HelperAndroid.jniGetDevice("", 0);
		HelperAndroid.setJniSdkLogin("5", 1);
		HelperAndroid.jniDoShare("hi", "1");
		AppActivityTest.idle();
		for (String call : AppActivityTest.logs("Lua")) {
			System.out.println("Java -> Lua: " + call);
		}
	}
}
