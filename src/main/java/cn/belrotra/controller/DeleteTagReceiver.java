package cn.belrotra.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Asks whether to delete the sticker when its delete control sends
 * "cn.belrotra.action.delete.tag".
 */
class DeleteTagReceiver extends BroadcastReceiver {
    final EditImageActivity activity;

    DeleteTagReceiver(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("cn.belrotra.action.delete.tag")) {
            activity.showDeleteDialog();
        }
    }
}
