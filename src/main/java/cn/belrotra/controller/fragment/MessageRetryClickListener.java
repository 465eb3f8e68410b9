/*
 * Reloads messages from page 0 when the empty view is tapped, reaching the fragment through the
 * callback that created this listener. Exceptions thrown by the loader are only printed.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

/**
 * 无消息时点击整个区域重新加载
 */
class MessageRetryClickListener implements View.OnClickListener{
    final MessageLoadCallback callback;
    MessageRetryClickListener(MessageLoadCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        try {
            callback.fragment.pageIndex = 0;
            callback.fragment.messageLoader.loadMessages(callback.fragment.getActivity(), callback.fragment.pageIndex, callback.fragment.messageCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
