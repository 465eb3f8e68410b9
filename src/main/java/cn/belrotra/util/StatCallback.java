/*
 * Handles the server's site-mode reply for StatHelper: it stores the mode in MainActivity.config,
 * picks the production or test statistics key, and then records the pending page event.
 */
package cn.belrotra.util;

import android.content.Context;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.MainActivity;

import com.baidu.mobstat.StatService;

class StatCallback implements StringCallback {

    private final Context context;
    private final int eventType;
    private final String pageName;

    StatCallback(Context context, int eventType, String pageName) {
        this.context = context;
        this.eventType = eventType;
        this.pageName = pageName;
    }

    @Override
    public void onSuccess(String response) {
        String config = ResponseParser.parseSiteMode(response);

        // A null mode does nothing, so the pending page event is dropped, and a failed request is
        // ignored the same way.
        if (config != null) {
            MainActivity.config = config;
            if (config.equals("production")) {
                StatService.setAppKey("YOUR_BAIDU_APP_KEY_PRODUCTION");
            } else {
                StatService.setAppKey("YOUR_BAIDU_APP_KEY_TEST");
            }

            StatHelper.trackPage(context, eventType, pageName);
        }
    }

    @Override
    public void onFail(String error) {}
}
