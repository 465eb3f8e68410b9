/*
 * Retries the recent feed when the empty placeholder is tapped, showing the loading dialog and
 * taking a fresh requestTime; pageIndex is left unchanged.
 */
package cn.belrotra.controller.fragment.homepage;

import android.view.View;

import cn.belrotra.util.LoadingDialogHelper;

class DynamicRetryClickListener implements View.OnClickListener {
    final DynamicFragment fragment;

    DynamicRetryClickListener(DynamicFragment dynamicfragment) {
        fragment = dynamicfragment;
    }

    @Override
    public void onClick(View view) {
        LoadingDialogHelper.showLoading(fragment.getActivity());
        fragment.requestTime = System.currentTimeMillis() / 1000L;
        fragment.requestFeed();
    }
}
