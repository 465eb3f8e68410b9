/*
 * When the last row becomes visible, this advances the shared pageIndex and requests that page
 * through the fragment's loader. If the request throws, the index steps back, so the next attempt
 * asks for the same page.
 */
package cn.belrotra.controller.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 滑到最后一项时加载更多
 */
class MessageLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final MessageFragment fragment;
    MessageLoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLastItemVisible() {
        fragment.pageIndex++;
        try {
            fragment.messageLoader.loadMessages(fragment.getActivity(), fragment.pageIndex, fragment.messageCallback);
        }  catch (Exception e) {
            fragment.pageIndex--;
            e.printStackTrace();
        }
    }
}
