/*
 * Requests the next page of the user's photos when the grid is pulled up; pull-down does nothing.
 */
package cn.belrotra.controller.fragment.personal;

import android.content.Context;
import android.widget.GridView;

class GalleryRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<GridView> {

    final GalleryFragment fragment;

    GalleryRefreshListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> refreshView) {
        // page is raised before the request so GalleryDataCallback sees the new page; the uid is
        // reread on each pull, and if starting the request throws, page goes back to its old
        // value.
        fragment.page++;
        try {
            String uid = fragment.getActivity().getSharedPreferences("user",
                    Context.MODE_PRIVATE).getString("uid", "");
            fragment.loader.loadUserPage(fragment.getActivity(), uid, fragment.page, fragment.callback);
        } catch (Exception e) {
            fragment.page--;
            e.printStackTrace();
        }
    }
}
