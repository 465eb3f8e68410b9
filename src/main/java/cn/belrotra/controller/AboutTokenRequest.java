/*
 * A Volley JSON request that sends the saved session with each call. Each time headers are
 * requested, it reads the token and cookie again from the private "connect" preferences.
 */
package cn.belrotra.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AboutTokenRequest extends JsonObjectRequest {
    final AboutActivity activity;

    AboutTokenRequest(AboutActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Both lookups default to an empty string when nothing is saved, so the two headers are
        // still sent, just with empty values.
        String token = activity.getSharedPreferences("connect", Context.MODE_PRIVATE).getString("token", "");
        String cookie = activity.getSharedPreferences("connect", Context.MODE_PRIVATE).getString("cookie", "");
        // The result replaces the base class headers rather than adding to them, so these two
        // entries are the only headers sent.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("X-CSRF-Token", token);
        data.put("Cookie", cookie);
        return data;
    }
}
