/*
 * Starts WeChat sign-in by fetching that ShareSDK platform and handing it to the login activity's
 * authorize method, as the QQ and Sina controls do.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

class WeixinLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    WeixinLoginClickListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        this.activity.authorize(platform);
    }
}
