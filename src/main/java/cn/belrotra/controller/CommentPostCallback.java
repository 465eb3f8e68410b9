/*
 * Result of posting a comment from the compose screen. Success closes the screen; failure keeps it
 * open and shows an illegal-characters toast.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class CommentPostCallback implements StringCallback {
    final CommentActivity activity;

    CommentPostCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.finish();
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(activity, "不能含有非法字符", Toast.LENGTH_SHORT).show();
    }
}
