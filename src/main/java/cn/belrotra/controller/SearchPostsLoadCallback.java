/*
 * Handles the reply to a user search. Failure shows the empty view and hides the results. Success
 * parses the reply into the search screen's userList, which the result click handler reads when
 * currentType is 0.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class SearchPostsLoadCallback implements StringCallback {

	final SearchActivity activity;
	
	SearchPostsLoadCallback(SearchActivity activity) {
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
		// 解析出user list
		activity.userList = ResponseParser.parseUserBriefList(info);
		if (activity.userList.size() == 0) {
			// 将列表界面隐藏
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.resultList.setVisibility(View.GONE);
		} else {
			// 将列表界面显示
			activity.emptyView.setVisibility(View.GONE);
			activity.resultList.setVisibility(View.VISIBLE);
		}
		// The adapter is refreshed after the visibility switch even when userList is empty, so it
		// always matches the list just parsed.
		activity.userAdapter.updateItems(activity.userList);
	}

}
