/* Stand-in for UMeng's feedback agent: no feedback service here, so opening the conversation is logged. */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
	public FeedbackAgent(Context context) {
	}

	public void startFeedbackActivity(String userId, String login) {
		Log.i("UmengFeedback", "conversation opened for " + userId + " (" + login + ")");
	}
}
