/*
 * Starts QQ sign-in by fetching the ShareSDK QQ platform and handing it to the login activity's
 * authorize method, the same path the Sina and WeChat controls take.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

class LoginQQClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginQQClickListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        this.activity.authorize(qq);
    }
}
