/*
 * Handles the reply to a search that returns an id-and-title list. On failure it shows the empty
 * view. On success it parses the reply into the search screen's activityList, switches the empty
 * view against the result list and refreshes the adapter.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class SearchArticlesLoadCallback implements StringCallback {

	final SearchActivity activity;
	
	SearchArticlesLoadCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {
		// 将列表界面隐藏
		activity.emptyView.setVisibility(View.VISIBLE);
		activity.resultList.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(String info) {
		// 解析出activity list
		activity.activityList = ResponseParser.parseNidTitleList(info);
		// An empty parse result is displayed like a failure, but the adapter is still refreshed
		// with the empty list so no stale rows remain.
		if (activity.activityList.size() == 0) {
			// 将列表界面隐藏
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.resultList.setVisibility(View.GONE);
		} else {
			// 将列表界面显示
			activity.emptyView.setVisibility(View.GONE);
			activity.resultList.setVisibility(View.VISIBLE);
		}
		activity.activityAdapter.updateItems(activity.activityList);
	}

}
