/*
 * Reports the outcome of a feedback submission with a short toast shown over the feedback
 * activity.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class FeedbackResultCallback implements StringCallback {
    final FeedbackActivity activity;

    FeedbackResultCallback(FeedbackActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onFail(String popupAction) {
        // Failure only shows a toast and leaves the feedback screen open.
        Toast.makeText(this.activity, "我们正在处理您的意见", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        Toast.makeText(this.activity, "感谢您的反馈！", Toast.LENGTH_SHORT).show();
        // Success shows its toast first, then closes the feedback screen.
        this.activity.finish();
    }
}
