/*
 * Passes a successful response string unchanged to ActivityNavigator.openMarkActivity with the
 * fragment's host activity. A failed request is ignored, so nothing opens.
 */
package cn.belrotra.controller.fragment.plaza;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ActivityNavigator;

   class DiscoverDataLoadCallback implements StringCallback {
    final DiscoverFragment fragment;

    DiscoverDataLoadCallback(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
     ActivityNavigator.openMarkActivity(fragment.getActivity(), response);
    }

    @Override
    public void onFail(String response) {
    }

   }
