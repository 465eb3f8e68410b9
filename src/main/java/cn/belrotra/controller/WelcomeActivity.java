package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.util.CacheDirHelper;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.Config;
import cn.belrotra.util.ResponseParser;

/**
 * Startup screen. It stores the cache directory and screen metrics in Config, asks for the latest
 * version, then posts an empty JSON request answered through configListener.
 */
public class WelcomeActivity extends Activity {
    cn.belrotra.network.ApiClient2 configRequest;
    cn.belrotra.callback.StringCallback configListener = new WelcomeConfigCallback(this);
    boolean configReady;
    cn.belrotra.callback.StringCallback dataListener = new WelcomeLoginCallback(this);
    cn.belrotra.callback.StringCallback updateListener = new WelcomeProfileCallback(this);
    boolean dataReady;
    protected String version;
    // The server's version record: a version other than ours ("V" + versionName, as in Settings)
    // sets DataApplication.syncVersion above versionCode, and MainActivity offers the update.
    cn.belrotra.callback.StringCallback versionListener = new cn.belrotra.callback.StringCallback() {
        @Override
        public void onSuccess(String result) {
            String latest = ResponseParser.parseVersionInfo(result).getToken();
            if (latest != null && !latest.equals("V" + CommonUtils.getVersionName(WelcomeActivity.this))) {
                DataApplication.syncVersion = DataApplication.versionCode + 1;
            }
            configRequest.postEmptyJson(WelcomeActivity.this, configListener);
        }

        @Override
        public void onFail(String result) {
            configRequest.postEmptyJson(WelcomeActivity.this, configListener);
        }
    };

    private void initConfig() {
        // A failure anywhere in this block is only printed, and the request is then never sent.
        try {
            Config.cacheDir = new CacheDirHelper(this).getCacheDirectory();
            // stateFlag receives the screen width and stateCode the height.
            Config.stateFlag = DataApplication.screenWidth;
            Config.stateCode = DataApplication.screenHeight;
            Config.scale = DataApplication.density;

            configRequest = new cn.belrotra.network.ApiClient2();
            configRequest.reportEquipment(this, "android", DataApplication.versionCode + "", versionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.welcome_layout);

        initConfig();
    }
}
