/*
 * Picks the statistics key from a site mode and records page start or end events. When the mode is
 * null it first asks the server, and StatCallback finishes the same steps once the reply arrives.
 */
package cn.belrotra.util;

import android.content.Context;

import cn.belrotra.network.ApiClient2;

import com.baidu.mobstat.StatService;

public class StatHelper {
    public static void initStatistics(Context context, String config, int type, String page) {
        if (config != null) {
            if (config.equals("production")) {
                StatService.setAppKey("YOUR_BAIDU_APP_KEY_PRODUCTION");
            } else {
                StatService.setAppKey("YOUR_BAIDU_APP_KEY_TEST");
            }

            trackPage(context, type, page);
        } else {
            // An exception while starting the request is only printed, and the page event is then
            // not recorded.
            try {
                ApiClient2 client = new ApiClient2();
                client.postEmptyJson(context, new StatCallback(context, type, page));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static void trackPage(Context context, int type, String page) {
        // Types 1 and 3 start a page and types 2 and 4 end it, while any other value records
        // nothing.
        switch (type) {
            case 1:
                StatService.onPageStart(context, page);
                break;
            case 2:
                StatService.onPageEnd(context, page);
                break;
            case 3:
                StatService.onPageStart(context, page);
                break;
            case 4:
                StatService.onPageEnd(context, page);
                break;
        }
    }
}
