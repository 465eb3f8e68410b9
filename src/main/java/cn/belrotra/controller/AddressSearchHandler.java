/*
 * Handler for the address search screen that reacts to messages with what 2001, whose obj holds a
 * JSON string, and ignores every other message.
 */
package cn.belrotra.controller;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;

import cn.belrotra.util.HttpUtils;

class AddressSearchHandler extends Handler {

    final AddressSearchActivity activity;

    AddressSearchHandler(AddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 2001:

                try {
                    // The parsed list is stored on the activity before the adapter is updated; on
                    // a JSON error both stay unchanged and only the stack trace is printed.
                    activity.results = HttpUtils.parseBusinesses((String) msg.obj);
                    activity.adapter.updateAddresses(activity.results);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

                break;
        }
    }
}
