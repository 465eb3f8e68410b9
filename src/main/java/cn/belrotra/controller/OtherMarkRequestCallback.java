/*
 * Fills the photo and people counters of OtherMarkMainActivity from a tag detail response, or
 * shows a network toast when the request fails.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.Style;
import cn.belrotra.util.ResponseParser;

/**
 * 请求标签详情信息回调。
 */
class OtherMarkRequestCallback implements StringCallback {

	private final OtherMarkMainActivity activity;

	OtherMarkRequestCallback(OtherMarkMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {
		Toast.makeText(this.activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String jsonBody) {
		// The style's height is shown as the photo count and its margin as the people count; a
		// response without a style sets both counters to "0".
		Style tag = ResponseParser.parseTagDetail(jsonBody).getStyle();
		if (tag != null) {
			this.activity.photoCountView.setText(new StringBuilder().append(tag.getHeight()).toString());
			this.activity.peopleCountView.setText(new StringBuilder().append(tag.getMargin()).toString());
		} else {
			this.activity.photoCountView.setText("0");
			this.activity.peopleCountView.setText("0");
		}
	}

}
