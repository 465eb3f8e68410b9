/*
 * Converts a successful Volley JSON reply into its string form and passes it to a StringCallback's
 * onSuccess.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class DbJsonResponseListenerC implements Response.Listener<JSONObject> {
    final SocialApi socialApi;
    private final StringCallback callback;

    DbJsonResponseListenerC(SocialApi socialApi, StringCallback callback) {
        this.socialApi = socialApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The JSON is written compactly with no indentation; the receiver re-parses it to use
        // fields.
        this.callback.onSuccess(response.toString());
    }
}
