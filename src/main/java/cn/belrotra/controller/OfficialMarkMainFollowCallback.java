/*
 * Reports a finished follow request on the official tag page. The reply is only logged, and the
 * toast comes from the activity's followed flag: true gives the followed message and false the
 * unfollowed one. A failure shows a network toast instead.
 */
package cn.belrotra.controller;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class OfficialMarkMainFollowCallback implements StringCallback {

    final OfficialMarkMainActivity activity;

    OfficialMarkMainFollowCallback(OfficialMarkMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
        Toast.makeText(this.activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        Log.i("info", "result:  " + result);
        if (this.activity.followed) {
            Toast.makeText(this.activity, "已关注", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, "取消关注", Toast.LENGTH_SHORT).show();
        }
    }
}
