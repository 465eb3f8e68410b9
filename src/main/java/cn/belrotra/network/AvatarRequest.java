package cn.belrotra.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSON request used by uploadAvatar; on every send it adds the stored session cookie and CSRF
 * token, plus JSON content headers.
 */
class AvatarRequest extends com.android.volley.toolbox.JsonObjectRequest {
    private final Context context;
    final PlusApiClient plusApiClient;

    AvatarRequest(PlusApiClient plusApiClient, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.plusApiClient = plusApiClient;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Values are read from the private "connect" preferences when Volley asks for headers, so
        // the latest stored cookie and token are sent; a missing key sends an empty header value.
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Cookie", cookie);
        hashMap.put("X-CSRF-Token", token);
        // This is the only request in these files that also sets Accept, Content-Type and charset.
        hashMap.put("Accept", "application/json");
        hashMap.put("Content-Type", "application/json; charset=UTF-8");
        hashMap.put("charset", "UTF-8");
        return hashMap;
    }
}
