/*
 * Handles the reply to a password-change request for ModifyPwdActivity. A reply that
 * ResponseParser reads as true shows a success toast and closes the screen. A false result or a
 * failed request shows the same wrong-password toast and leaves the screen open, so the user can
 * try again.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class ModifyPwdCallback implements StringCallback {

    final ModifyPwdActivity activity;

    ModifyPwdCallback(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
        Toast.makeText(this.activity, "您输入的密码有误！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        if (ResponseParser.parseBooleanResult(result)) {
            Toast.makeText(this.activity, "修改密码成功！", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "您输入的密码有误！", Toast.LENGTH_SHORT).show();
        }
    }
}
