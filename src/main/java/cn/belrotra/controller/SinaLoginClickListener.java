/*
 * Starts Sina Weibo sign-in by fetching that ShareSDK platform and handing it to the login
 * activity's authorize method, as the QQ and WeChat controls do.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

class SinaLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SinaLoginClickListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        this.activity.authorize(platform);
    }
}
