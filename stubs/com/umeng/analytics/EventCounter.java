/* Stand-in for UMeng's analytics: counts each event id here and logs the count instead of reporting it. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EventCounter {
	private static final Map<String, Integer> counts = new HashMap<String, Integer>();

	public static synchronized void count(Context context, String eventId) {
		Integer n = counts.get(eventId);
		counts.put(eventId, n == null ? 1 : n + 1);
		Log.i("UmengAnalytics", eventId + "=" + counts.get(eventId));
	}
}
