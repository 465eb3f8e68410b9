package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class FollowingActionCallback implements StringCallback {
    final FollowingActivity activity;

    FollowingActionCallback(FollowingActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onFail(String popupAction) {
        Toast.makeText(this.activity, "请检查您的网络！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        // The toast follows the static needRefresh flag as it stands when the response arrives,
        // not the response body.
        if (FollowingActivity.needRefresh) {
            Toast.makeText(this.activity, "已关注", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, "取消关注", Toast.LENGTH_SHORT).show();
        }
    }
}
