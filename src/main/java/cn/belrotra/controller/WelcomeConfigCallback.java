/*
 * Callback for the welcome screen's first request: on success it stores the parsed site mode as
 * version, and either way it then starts the config request with the activity's dataListener.
 */
package cn.belrotra.controller;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class WelcomeConfigCallback implements StringCallback{

    final WelcomeActivity activity;

    WelcomeConfigCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {

        activity.version = ResponseParser.parseSiteMode(result);

        activity.configRequest.load(activity, activity.dataListener);
    }

    @Override
    public void onFail(String result) {

        // Failure leaves version as it was, so startup goes on instead of stopping.
        activity.configRequest.load(activity, activity.dataListener);
    }
}
