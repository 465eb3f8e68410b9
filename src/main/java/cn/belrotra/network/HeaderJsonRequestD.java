/*
 * Sends a Volley JSON request and parses its reply as JSON, attaching the CSRF token and cookie
 * saved in the "connect" preferences as headers on each send.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class HeaderJsonRequestD extends JsonObjectRequest {
    final SocialApi owner;
    private final Context context;

    HeaderJsonRequestD(SocialApi owner, int method, String url, JSONObject jsonRequest, Listener<JSONObject> listener, ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String stringCookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        // The preferences are read each time Volley asks for headers, not at construction, so a
        // token or cookie stored after the request was built is still sent; a missing key sends an
        // empty header value.
        Map<String, String> params = new HashMap();
        params.put("X-CSRF-Token", token);
        params.put("Cookie", stringCookie);
        return params;
    }
}
