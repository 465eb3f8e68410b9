/*
 * Retries the attention feed from page 0 when the empty placeholder is tapped. It shows the
 * loading dialog and takes a fresh requestTime, so renderFeed replaces the list; header data is
 * not reloaded here.
 */
package cn.belrotra.controller.fragment.homepage;

import android.view.View;

import cn.belrotra.util.LoadingDialogHelper;

class AttentionRetryClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    AttentionRetryClickListener(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onClick(View view) {
        try {
            LoadingDialogHelper.showLoading(fragment.getActivity());
            fragment.requestTime = System.currentTimeMillis() / 1000L;
            fragment.pageIndex = 0;
            fragment.requestFeed();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
