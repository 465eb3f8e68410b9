/*
 * Handles the server reply to a nickname change. Success returns the trimmed name to the caller
 * and closes the screen; failure shows a toast.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class ChangeNameCallback implements StringCallback {
    final ChangeNameActivity activity;

    ChangeNameCallback(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Intent data = new Intent();
        // The name is read back from the input field, not from the server result, with surrounding
        // whitespace trimmed.
        data.putExtra("name", activity.nameInput.getText().toString().trim());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(activity, "您的昵称含有特殊字符或者已被使用！", Toast.LENGTH_SHORT).show();
    }
}
