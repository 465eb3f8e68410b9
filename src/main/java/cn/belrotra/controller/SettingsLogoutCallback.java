/*
 * Completes sign-out once the server replies. On failure it only shows a network toast. On success
 * it blanks the stored session and profile values, marks the profile incomplete and clears the
 * static logged-in flag. It then closes settings and broadcasts a logout action within the app's
 * own package.
 */
package cn.belrotra.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class SettingsLogoutCallback implements StringCallback {

	final SettingsActivity activity;
	
	SettingsLogoutCallback(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {
		Toast.makeText(activity,"请检查您的网络",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String info) {
		SharedPreferences connectPrefs = activity.getSharedPreferences("connect", Context.MODE_PRIVATE);
		// Each value is written with its own editor and a synchronous commit, so every key is
		// stored before the broadcast is sent.
		connectPrefs.edit().putString("cookie", "").commit();//注销时需删除这两个值
		connectPrefs.edit().putString("token", "").commit();
		
		SharedPreferences prefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
		prefs.edit().putString("uid", "").commit();
		prefs.edit().putString("icon", "").commit();;
		prefs.edit().putString("nickname", "").commit();
		prefs.edit().putString("sex", "").commit();
		prefs.edit().putString("time", "").commit();
		
		SharedPreferences statusPrefs = activity.getSharedPreferences("status", Context.MODE_PRIVATE);
		statusPrefs.edit().putBoolean("isProfile", false).commit();//是否完善资料
		MainActivity.loggedIn = false;
		activity.finish();
		Intent intent = new Intent("cn.belrotra.action.user.logout");
		// setPackage limits the logout broadcast to receivers in this app.
		intent.setPackage(activity.getPackageName());
		activity.sendBroadcast(intent);
	}

}
