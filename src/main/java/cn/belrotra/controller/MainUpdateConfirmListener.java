/*
 * Confirms an update download: closes its dialog, then starts DownLoadService only when the
 * reported network type is 1.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.belrotra.util.CommonUtils;
import cn.belrotra.controller.service.DownLoadService;

class MainUpdateConfirmListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

    MainUpdateConfirmListener(MainActivity owner, AlertDialog dialog) {
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // Any other network type shows the Wi-Fi warning and starts nothing.
        if (CommonUtils.getNetworkType(this.activity) != 1) {
            this.activity.showWifiWarning();
            return;
        }
        Intent intent = new Intent(this.activity, DownLoadService.class);
        this.activity.startService(intent);
    }
}
