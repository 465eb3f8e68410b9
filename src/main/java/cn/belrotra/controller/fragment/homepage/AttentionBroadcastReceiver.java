/*
 * Reloads the attention feed from its first page when the activity broadcasts a successful share
 * or a user logout. The fragment registers it in onAttach for exactly these two actions.
 */
package cn.belrotra.controller.fragment.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.belrotra.util.LoadingDialogHelper;

class AttentionBroadcastReceiver extends BroadcastReceiver {
    final AttentionFragment fragment;

    AttentionBroadcastReceiver(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String s;
        s = intent.getAction();
        if (s.equals("cn.belrotra.action.share.success")) {
            LoadingDialogHelper.showLoading(fragment.getActivity());
            // Both branches take a fresh request time in whole seconds (12,345 ms gives 12) and
            // reset pageIndex, so renderFeed replaces the list instead of appending.
            fragment.requestTime = System.currentTimeMillis() / 1000L;
            fragment.pageIndex = 0;
            fragment.requestFeed();
            // After a share, header data is reloaded only while the header is shown; the logout
            // branch reloads it unconditionally.
            if (fragment.showHeader)
                try {
                    fragment.feedRequest.loadFeatured(fragment.getActivity(), fragment.userCallback);
                } catch (Exception exception1) {
                    exception1.printStackTrace();
                }
        } else if (s.equals("cn.belrotra.action.user.logout")) {
            fragment.requestTime = System.currentTimeMillis() / 1000L;
            fragment.pageIndex = 0;
            fragment.requestFeed();
            try {
                fragment.feedRequest.loadFeatured(fragment.getActivity(), fragment.userCallback);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
