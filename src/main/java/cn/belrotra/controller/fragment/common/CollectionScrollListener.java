/*
 * Keeps the fragment's atTop flag up to date as the list scrolls.
 */
package cn.belrotra.controller.fragment.common;

import android.widget.AbsListView;

class CollectionScrollListener implements AbsListView.OnScrollListener {
    final CollectionFragment fragment;

    CollectionScrollListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // atTop is true only when rows are laid out, the first visible row is position 0, and its
        // top is not above the top padding, meaning the list is scrolled fully up. A list with no
        // child rows counts as not at the top.
        if (fragment.listView.getChildCount() > 0 && firstVisibleItem == 0 && fragment.listView.getChildAt(0).getTop() >= fragment.listView.getPaddingTop()) {
            fragment.atTop = true;
        } else
            fragment.atTop = false;
    }
}
