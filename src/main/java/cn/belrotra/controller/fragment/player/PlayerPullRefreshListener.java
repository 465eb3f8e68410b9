/*
 * Ignores pull-down; on pull-up it advances the fragment's page and calls loadData for that page.
 * When the response fails, PlayerTableDataCallback.onFail steps the page back.
 */
package cn.belrotra.controller.fragment.player;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PlayerPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final PlayerTableFragment fragment;

	PlayerPullRefreshListener(PlayerTableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page++;
		fragment.loadData();
	}
}
