/* Stand-in for UMeng's feedback push service: it only records that push is on. */
package com.umeng.fb.push;

import android.content.Context;
import android.util.Log;

public class FeedbackPush {
	private static FeedbackPush instance;

	public static FeedbackPush getInstance(Context context) {
		if (instance == null) {
			instance = new FeedbackPush();
		}
		return instance;
	}

	public void init(boolean on) {
		Log.i("UmengFeedback", "push " + (on ? "on" : "off"));
	}
}
