/*
 * Reloads the recent feed when a logout broadcast arrives, showing the loading dialog and taking a
 * fresh requestTime. pageIndex keeps its current value, so the request is for the page last asked
 * for.
 */
package cn.belrotra.controller.fragment.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.belrotra.util.LoadingDialogHelper;

class DynamicLogoutReceiver extends BroadcastReceiver {
    final DynamicFragment fragment;

    DynamicLogoutReceiver(DynamicFragment dynamicfragment) {
        fragment = dynamicfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("cn.belrotra.action.user.logout")) {
            LoadingDialogHelper.showLoading(fragment.getActivity());
            fragment.requestTime = System.currentTimeMillis() / 1000L;
            fragment.requestFeed();
        }
    }
}
