/*
 * Moves the home fragment's ViewPager in response to broadcast actions. The logout action selects
 * page 0 and the share-success action selects page 1. Any other action leaves the pager where it
 * is.
 */
package cn.belrotra.controller.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 根据用户退出和分享成功的广播切换首页当前项
 */
class HomeLogoutReceiver extends BroadcastReceiver{
    final HomePageFragment fragment;

    HomeLogoutReceiver(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        /*
        用户退出
         */
        if (action.equals("cn.belrotra.action.user.logout")){
            fragment.viewPager.setCurrentItem(0);
        } else if (action.equals("cn.belrotra.action.share.success")) {
            fragment.viewPager.setCurrentItem(1);
        }
    }
}
