/*
 * Dismisses its dialog and starts DownLoadService with no extras, without the network check that
 * MainUpdateConfirmListener makes before the same call.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.service.DownLoadService;

class MainDownloadClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

    MainDownloadClickListener(MainActivity owner, AlertDialog dialog) {
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, DownLoadService.class);
        this.activity.startService(intent);
    }
}
