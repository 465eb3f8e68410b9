/*
 * Keeps PlayerTableFragment's atTop flag current on every scroll callback, which the fragment
 * exposes through isAtTop; scroll state changes are ignored.
 */
package cn.belrotra.controller.fragment.player;

import android.widget.AbsListView;

class PlayerScrollListener implements AbsListView.OnScrollListener {

	final PlayerTableFragment fragment;

	PlayerScrollListener(PlayerTableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// True only when the list has children, the first item is visible and its top edge is at
		// or below the top padding: padding 8 with a top of 8 counts, a top of 3 does not.
		if (fragment.listView.getChildCount() > 0 && firstVisibleItem == 0 && fragment.listView.getChildAt(0).getTop() >= fragment.listView.getPaddingTop()) {
			fragment.atTop = true;
		} else {
			fragment.atTop = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
	}

}
