/*
 * Handles on the handler's thread the authorization outcomes that LoginPlatformActionListener
 * posts: 1 for a cancelled authorization, 2 for an error and 3 for success. The first two show a
 * toast and close the loading dialog. Success turns the platform name into a login type and sends
 * the user info as JSON to the activity's thirdPartyLogin call, whose reply goes to
 * thirdPartyCallback.
 */
package cn.belrotra.controller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.belrotra.util.LoadingDialogHelper;
import cn.sharesdk.framework.Platform;

import java.util.HashMap;

import org.json.JSONObject;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(this.activity, "授权操作已取消", Toast.LENGTH_SHORT).show();
                LoadingDialogHelper.dismissLoading();
                return;
            case 2:
                Toast.makeText(this.activity, "授权操作遇到错误", Toast.LENGTH_SHORT).show();
                LoadingDialogHelper.dismissLoading();
                return;
            case 3:
                Toast.makeText(this.activity, "授权成功，正在跳转登录操作…", Toast.LENGTH_SHORT).show();
                // For code 3 obj is an array holding the platform first and its user info map
                // second.
                Object[] objs = (Object[]) msg.obj;
                Platform platform = (Platform) objs[0];
                String userId = platform.getDb().getUserId();
                HashMap<String, Object> userinfo = (HashMap<String, Object>) objs[1];
                String loginType = platform.getName();
                try {
                    // SinaWeibo is sent as Sina; QQ keeps its name but gets the platform's user id
                    // added as uid; every other platform is sent as WeChat.
                    if (loginType.equals("SinaWeibo")) {
                        loginType = "Sina";
                    } else if (loginType.equals("QQ")) {
                        userinfo.put("uid", userId);
                    } else {
                        loginType = "WeChat";
                    }
                    this.activity.api.thirdPartyLogin(this.activity, loginType, new JSONObject(userinfo), this.activity.thirdPartyCallback);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
