/*
 * On pull-to-refresh, this sets the current time as the last-updated label and reloads messages
 * from page 0.
 */
package cn.belrotra.controller.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新监听
 */
class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageFragment fragment;
    MessageRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> view) {
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME);
        view.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resetting pageIndex before the request is what makes MessageLoadCallback replace the
        // list instead of appending to it.
        fragment.pageIndex = 0;
        try {
            fragment.messageLoader.loadMessages(fragment.getActivity(), fragment.pageIndex, fragment.messageCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
