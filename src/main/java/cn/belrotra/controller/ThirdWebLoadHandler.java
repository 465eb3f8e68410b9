/*
 * Ends the splash stage on the handler's thread. For any message it hides the body layout, shows
 * the web view and clears the title.
 */
package cn.belrotra.controller;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 加载数据完成
 * 
 */
class ThirdWebLoadHandler extends Handler {

	final ThirdWebActivity activity;
	
	ThirdWebLoadHandler(ThirdWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.bodyLayout.setVisibility(View.GONE);
		activity.webView.setVisibility(View.VISIBLE);
		activity.titleView.setText("");
	}

}
