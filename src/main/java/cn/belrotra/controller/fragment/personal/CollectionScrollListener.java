/*
 * Updates CollectionFragment.atTop on every scroll, so that isAtTop tells whether the list is
 * scrolled fully up.
 */
package cn.belrotra.controller.fragment.personal;

import android.widget.AbsListView;

class CollectionScrollListener implements AbsListView.OnScrollListener {

    final CollectionFragment fragment;

    CollectionScrollListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // False when the list has no children; otherwise true only if position 0 is first visible
        // and the first child's top is at or below the top padding, e.g. top 0 with padding 0
        // gives true, top -5 gives false.
        boolean enable = false;
        if (fragment.listView.getChildCount() > 0) {
            boolean firstItemVisible = firstVisibleItem == 0;
            boolean topOfFirstItemVisible = fragment.listView.getChildAt(0).getTop() >= fragment.listView.getPaddingTop();
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        fragment.atTop = enable;
    }
}
