/*
 * Broadcast receiver on the add-mark screen that listens for the upload-success action, parses the
 * upload response and keeps the returned folder id on the activity.
 */
package cn.belrotra.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.belrotra.model.Parameter;
import cn.belrotra.util.ResponseParser;

class UploadImageReceiver2 extends BroadcastReceiver {

    final AddMarkActivity activity;

    UploadImageReceiver2(AddMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the upload-success action is acted on; intents with any other action are ignored.
        if (intent.getAction().equals(
                "cn.belrotra.action.upload.image.success")) {
            Parameter entity = ResponseParser.parseUploadFile(intent
                    .getStringExtra("result"));
            // The folder id is taken from the name field of the parsed Parameter.
            activity.folderId = entity.getName();

            Log.i("info", "fid:   " + activity.folderId);
        }
    }
}
