/*
 * Passes a parsed Volley JSON reply to the StringCallback's onSuccess as its serialized text, so a
 * reply {"a":1} arrives as the string {"a":1}.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class SuccessListenerH implements Listener<JSONObject> {
    final SocialApi owner;
    private final StringCallback listener;

    SuccessListenerH(SocialApi owner, StringCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.listener.onSuccess(response.toString());
    }
}
