/*
 * Receives authorization results from a ShareSDK platform and forwards them as messages to the
 * activity's handler, so that LoginHandler processes them there. Only action code 8 is forwarded;
 * other actions are dropped.
 */
package cn.belrotra.controller;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class LoginPlatformActionListener implements PlatformActionListener {
    final LoginActivity activity;

    LoginPlatformActionListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == 8) {
            this.activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (action == 8) {
            // hand the platform and its user info to the login handler
            Message msg = new Message();
            // Code 3 tells LoginHandler to read obj as the platform followed by the user info.
            msg.what = 3;
            msg.obj = new Object[]{platform, res};
            this.activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        if (action == 8) {
            this.activity.handler.sendEmptyMessage(2);
        }
        // The throwable is printed for every action, forwarded or not.
        t.printStackTrace();
    }
}
