/*
 * Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService), which sends page views to Baidu. Written from
 * the app's calls: it keeps the app key and writes each page start and end, with the time spent, to the log.
 */
package com.baidu.mobstat;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class StatService {

	private static final String TAG = "StatService";
	private static String appKey;
	private static final Map<String, Long> started = new HashMap<String, Long>();

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static void onPageStart(Context context, String page) {
		started.put(page, SystemClock.elapsedRealtime());
		Log.d(TAG, appKey + " page start " + page);
	}

	public static void onPageEnd(Context context, String page) {
		Long start = started.remove(page);
		Log.d(TAG, appKey + " page end " + page + (start != null ? " after " + (SystemClock.elapsedRealtime() - start) + " ms" : ""));
	}
}
