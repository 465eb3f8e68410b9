/*
 * Routes the recent-feed response back to its fragment. Both outcomes dismiss the loading dialog.
 * Success passes the text to renderFeed, while failure also ends the pull-to-refresh animation and
 * shows a network toast.
 */
package cn.belrotra.controller.fragment.homepage;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.LoadingDialogHelper;

class DynamicFeedCallback implements StringCallback {
    final DynamicFragment fragment;

    DynamicFeedCallback(DynamicFragment dynamicfragment) {
        fragment = dynamicfragment;
    }

    @Override
    public void onFail(String s) {
        fragment.listView.onRefreshComplete();
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(fragment.getActivity(), "\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s) {
        LoadingDialogHelper.dismissLoading();
        fragment.renderFeed(s);
    }
}
