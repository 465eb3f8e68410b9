/*
 * Shows the about screen. onCreate inflates the layout, binds the views and fills in the app's
 * version name. It then queues a request for the about content on the application-wide request
 * queue, passing success and error handling to listener objects that receive this activity, and
 * finally wires the back button. onResume and onPause report page entry and exit to StatHelper
 * with codes 1 and 2 under the same page label.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.util.ApiUrls;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import org.json.JSONObject;

/**
 * 关于页面
 */
public class AboutActivity extends Activity {
	private ImageView backButton;
	TextView titleText;
	TextView bodyText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		
		initViews();
		// Runs after initViews, so the title and body views are already bound when the request is
		// queued.
		loadAboutInfo();
		setListeners();
	}
	
	// 获取“关于”的内容
	private void loadAboutInfo() {
		JSONObject params = new JSONObject();
		AboutTokenRequest myRequest = new AboutTokenRequest(AboutActivity.this, 1,
				ApiUrls.aboutUsUrl, params, new AboutResponseListener(this), new AboutErrorListener(this));
		DataApplication.requestQueue.add(myRequest);
	}

	private void initViews() {
		ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_about));
		
        backButton = (ImageView) findViewById(R.id.iv_about_back);
        titleText = (TextView) findViewById(R.id.tv_about_title);
        
        // 显示版本号
        TextView versionText = (TextView) findViewById(R.id.tv_about_version_name);
        versionText.setText("版本号 " + CommonUtils.getVersionName(AboutActivity.this));
        
        bodyText = (TextView) findViewById(R.id.tv_about_body);
	}
	
	private void setListeners() {
		backButton.setOnClickListener(new AboutBackClickListener(AboutActivity.this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.initStatistics(AboutActivity.this, MainActivity.config, 2, "关于页面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(AboutActivity.this, MainActivity.config, 1, "关于页面");
	}
}
