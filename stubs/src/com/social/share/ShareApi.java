/*
 * Stand-in for the share panel library com.social.share (ShareApi), which can't be had. Written from the app's calls:
 * openShare attaches the panel to the screen (here: nothing to show), closeShare takes it away and, when asked,
 * finishes the screen (the app's only way back from the super-player page).
 */
package com.social.share;

import android.app.Activity;

public class ShareApi {

	public static void openShare(Activity activity, boolean finishActivity, String[] platforms) {
	}

	public static void closeShare(Activity activity, boolean finishActivity, String[] platforms) {
		if (finishActivity) {
			activity.finish();
		}
	}
}
