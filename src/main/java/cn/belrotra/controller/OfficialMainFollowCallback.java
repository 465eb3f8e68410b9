/*
 * Reports the outcome of a follow or unfollow request on the official account page. The reply
 * itself is only logged, and the toast is chosen from the activity's followState. "both" or
 * "following" gives the followed message, any other value gives the unfollowed one, and a failure
 * shows a network toast.
 */
package cn.belrotra.controller;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class OfficialMainFollowCallback implements StringCallback {

    final OfficialMainActivity activity;

    OfficialMainFollowCallback(OfficialMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
        Toast.makeText(this.activity, "请检查您的网络！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        Log.i("info", result);
        if (this.activity.followState.equals("both") || this.activity.followState.equals("following")) {
            Toast.makeText(this.activity, "已关注", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, "取消关注", Toast.LENGTH_SHORT).show();
        }
    }
}
