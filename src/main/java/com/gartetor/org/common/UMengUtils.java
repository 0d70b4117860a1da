/*
 * Singleton that passes an event id, with the calling activity as context, to UMeng's EventCounter
 * to count it.
 */
package com.gartetor.org.common;

import android.app.Activity;

import com.umeng.analytics.EventCounter;

/**
 * Counts game events with UMeng's analytics.
 */
public class UMengUtils {
	private static final UMengUtils instance = new UMengUtils();

	public static UMengUtils getInstance() {
		return instance;
	}

	public void umengCount(Activity activity, String eventId) {
		EventCounter.count(activity, eventId);
	}
}
