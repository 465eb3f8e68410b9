/*
 * JSON POST request built by SocialApi.loadFans. It sends the stored CSRF token and cookie as
 * headers. The reply must parse as a JSON object under JsonObjectRequest's own parsing, or it
 * fails as a parse error.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FollowTokenRequest extends JsonObjectRequest {
    private final Context context;

    final SocialApi api;

    FollowTokenRequest(SocialApi socialApi, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener, Context appContext) {
        super(method, url, body, listener, errorListener);
        api = socialApi;
        context = appContext;
    }

    // Sends the stored session token and cookie with the request.
    @Override
    public Map<String, String> getHeaders() {
        // Preferences are read in private mode (0) on every call. A missing token or cookie
        // therefore yields an empty header, not an absent one.
        String token = context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = context.getSharedPreferences("connect", 0).getString("cookie", "");
        // Only these two headers are returned; the base class's defaults are not merged in.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("X-CSRF-Token", token);
        headers.put("Cookie", cookie);
        return headers;
    }
}
