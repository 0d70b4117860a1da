/*
 * Application subclass that starts feedback push once per process, before any activity is created.
 */
package com.tencent.tmgp.lhq;

import android.app.Application;

import com.umeng.fb.push.FeedbackPush;

/**
 * 为反馈推送创建自定义的application
 */
public class MyGameApp extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		FeedbackPush.getInstance(this).init(true);
	}
}
