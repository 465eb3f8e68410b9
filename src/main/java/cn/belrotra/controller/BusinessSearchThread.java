/*
 * Performs the business search on its own thread because HttpUtils.httpGet blocks. The result
 * string is not used to touch views here; it is sent with what 2001 through the activity's
 * handler.
 */
package cn.belrotra.controller;

import android.os.Message;

import cn.belrotra.util.HttpUtils;

import java.util.Map;

class BusinessSearchThread extends Thread {
    final AddressSearchActivity activity;
    private final Map params;


    BusinessSearchThread(AddressSearchActivity addressSearchActivity, Map map) {
        activity = addressSearchActivity;
        params = map;
    }

    @Override
    public void run() {
        String url = "http://api.dianping.com/v1/business/find_businesses";
        String appSecret = "YOUR_APP_SECRET";
        String appKey = "YOUR_APP_KEY";
        String systemResult = HttpUtils.httpGet(url, appKey, appSecret, params);

        Message msg = new Message();
        msg.what = 2001;
        msg.obj = systemResult;
        activity.handler.sendMessage(msg);
    }

}
