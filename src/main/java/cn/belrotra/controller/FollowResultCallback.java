/*
 * Toasts the outcome of a follow toggle on another player's page, and shows a network warning on
 * failure.
 */
package cn.belrotra.controller;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class FollowResultCallback implements StringCallback {
    
	final PlayerMainActivity activity;
	
	FollowResultCallback(PlayerMainActivity activity) {
        this.activity = activity;
	}
	    
	@Override
	public void onFail(String tag) {
		Toast.makeText(activity, "请检查您的网络！", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onSuccess(String tag) {
    	Log.i("info", tag);
    	// The message comes from activity.followState, not from the response: "both" or
    	// "following" means followed, and any other value means unfollowed.
    	if(activity.followState.equals("both")||activity.followState.equals("following")) {
    		Toast.makeText(activity, "已关注", Toast.LENGTH_SHORT).show();
    	} else {
    		Toast.makeText(activity, "取消关注", Toast.LENGTH_SHORT).show();
    	}
	}
}
