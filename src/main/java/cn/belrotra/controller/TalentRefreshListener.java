/*
 * Maps pull gestures to paging. Pulling down reloads from page 0. Pulling up raises the page
 * before loading, so page 2 becomes 3, and TalentListCallback steps it back if the load fails.
 */
package cn.belrotra.controller;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 达人列表刷新事件
 * 
 */
class TalentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final TalentCommendedActivity activity;

	TalentRefreshListener(TalentCommendedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 0;
		activity.loadTalents();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page++;
		activity.loadTalents();
	}

}
