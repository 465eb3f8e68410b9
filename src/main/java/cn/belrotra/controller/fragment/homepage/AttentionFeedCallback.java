/*
 * Routes the attention feed response back to its fragment. Success goes to renderFeed, which
 * dismisses the loading dialog itself. Failure dismisses it here, ends the pull-to-refresh
 * animation and shows a network toast.
 */
package cn.belrotra.controller.fragment.homepage;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.LoadingDialogHelper;

class AttentionFeedCallback implements StringCallback {
    final AttentionFragment fragment;

    AttentionFeedCallback(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onFail(String s) {
        LoadingDialogHelper.dismissLoading();
        fragment.listView.onRefreshComplete();
        Toast.makeText(fragment.getActivity(), "\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s) {
        fragment.renderFeed(s);
    }
}
