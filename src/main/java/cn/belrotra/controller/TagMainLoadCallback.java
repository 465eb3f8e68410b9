/*
 * Parses the tag reply into TagMainActivity.tag and shows its cover image, name and description. A
 * failure only shows a network toast and keeps the earlier values.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

/**
 * 标签数据加载接口回调
 * 
 */
class TagMainLoadCallback implements StringCallback {

	final TagMainActivity activity;

	TagMainLoadCallback(TagMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String result) {
		Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		// 解析标签信息
		activity.tag = ResponseParser.parseTag(result);
		// 设置封面
		activity.image.setImageUrl(activity.tag.getImageUrl(), DataApplication.imageLoader);
		// 设置标题
		activity.titleView.setText(activity.tag.getName());
		// 设置详细描述
		activity.descriptionView.setText(activity.tag.getDescription());
	}

}
