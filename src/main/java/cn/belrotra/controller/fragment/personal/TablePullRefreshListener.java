/*
 * Ignores pull-down and, on pull-up, asks the fragment's loader for the next page of the user's
 * items, with the result going to the fragment's callback.
 */
package cn.belrotra.controller.fragment.personal;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TablePullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final TableFragment fragment;

	TablePullRefreshListener(TableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is advanced before the request so the callback sees the new value. A thrown
		// exception is undone here; a failed response is undone by the callback's onFail.
		fragment.page += 1;
		try {
			fragment.loader.loadUsersPage(fragment.getActivity(), fragment.uid, fragment.page, fragment.callback);
		} catch (Exception e) {
			fragment.page--;
			e.printStackTrace();
		}
	}
}
