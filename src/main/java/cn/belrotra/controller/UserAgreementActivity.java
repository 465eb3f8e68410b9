/*
 * Displays the static user agreement layout with a back control, and reports the same statistics
 * label on pause and resume, passing 2 and 1 respectively.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

public class UserAgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement_layout);
        ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_user_agreement));
        // No field keeps the back view; it is found once and given only
        // UserAgreementCloseClickListener.
        findViewById(R.id.iv_user_agreement_back).setOnClickListener(
                new UserAgreementCloseClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatHelper.initStatistics(this, MainActivity.config, 2, "用户协议界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config, 1, "用户协议界面");
    }
}
