/*
 * Reacts to app broadcasts on the main screen: it updates the unread badge from a fetched count,
 * shows toasts for praise results, and switches fragments for logout, share and super-player
 * actions. Actions are compared as strings, and unknown ones are ignored.
 */
package cn.belrotra.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.belrotra.model.UnreadCount;
import cn.belrotra.util.ResponseParser;

class MainBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainBroadcastReceiver(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onReceive(Context arg0, Intent arg1) {
        String action = arg1.getAction();
        UnreadCount unreadCount;
        // The count comes in the result extra as text and goes through ResponseParser before use.
        if (action.equals("cn.belrotra.action.get.unread.count.success")) {
            unreadCount = ResponseParser.parseUnreadCount(arg1.getStringExtra("result"));
            // The count must be an integer string, since parseInt throws on anything else. Zero
            // hides the badge; any other count is shown as text on it.
            if (Integer.parseInt(unreadCount.getCount()) == 0) {
                this.activity.badgeView.hide();
            } else {
                this.activity.badgeView.setText(unreadCount.getCount());
                this.activity.badgeView.show();
            }
        } else if (action.equals("cn.belrotra.action.praise.success")) {
            Toast.makeText(this.activity, "赞了", Toast.LENGTH_SHORT).show();
        } else if (action.equals("cn.belrotra.action.delete.praise.success")) {
            Toast.makeText(this.activity, "取消点赞", Toast.LENGTH_SHORT).show();
        } else if (action.equals("cn.belrotra.action.user.logout")) {
            // Logout and share success both return the main screen to fragment 0.
            this.activity.showFragment(0);
        } else if (action.equals("cn.belrotra.action.share.success")) {
            this.activity.showFragment(0);
        } else if (action.equals("cn.belrotra.action.super.player.main")) {
            // The screen switches to fragment 1 first and then broadcasts the plaza action, so the
            // request is passed on once that tab is showing.
            this.activity.showFragment(1);
            this.activity.sendBroadcast(new Intent("cn.belrotra.action.super.player.plaza"));
        }
    }
}
