/*
 * Handles a search reply that lists tags. Failure shows the empty view. Success parses tag counts
 * into the search screen's tagList, which the result click handler reads when currentType is 2.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class SearchUserLoadCallback implements StringCallback {

	final SearchActivity activity;
	
	SearchUserLoadCallback(SearchActivity activity) {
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
		// 解析出tag list
		activity.tagList = ResponseParser.parseTagCounts(info);
		if (activity.tagList.size() == 0) {
			// 将列表界面隐藏
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.resultList.setVisibility(View.GONE);
		} else {
			// 将列表界面显示
			activity.emptyView.setVisibility(View.GONE);
			activity.resultList.setVisibility(View.VISIBLE);
		}
		// The adapter is updated after the visibility switch, including when tagList is empty, so
		// old rows are replaced.
		activity.tagAdapter.updateItems(activity.tagList);
	}

}
