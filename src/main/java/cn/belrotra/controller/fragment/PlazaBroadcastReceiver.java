/*
 * Switches the plaza fragment's ViewPager to page 1 when the super-player plaza action arrives,
 * and logs that the broadcast was received. Other actions are ignored.
 */
package cn.belrotra.controller.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 广场页广播接收器
 * 收到广播后切换到第二页
 */
class PlazaBroadcastReceiver extends BroadcastReceiver {
    final PlazaFragment fragment;
    PlazaBroadcastReceiver(PlazaFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("cn.belrotra.action.super.player.plaza")){
            Log.i("info", "收到广播");
            fragment.viewPager.setCurrentItem(1);
        }
    }
}
