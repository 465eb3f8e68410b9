package cn.belrotra.controller.fragment.personal;

import android.widget.AbsListView;
import android.widget.GridView;

class GalleryScrollListener implements AbsListView.OnScrollListener {

    final GalleryFragment fragment;

    GalleryScrollListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean enable = false;
        // Children are read from the inner GridView returned by getRefreshableView, not from the
        // wrapper.
        if (((GridView) fragment.gridView.getRefreshableView()).getChildCount() > 0) {
            // check if the first item of the list is visible
            boolean firstItemVisible = firstVisibleItem == 0;
            // check if the top of the first item is visible
            boolean topOfFirstItemVisible = ((GridView) fragment.gridView.getRefreshableView()).getChildAt(0).getTop() >= ((GridView) fragment.gridView.getRefreshableView()).getPaddingTop();
            // enabling or disabling the refresh layout
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        // False whenever the grid has no children.
        fragment.atTop = enable;
    }
}
