/*
 * Sends a JSON-bodied Volley request whose reply is never parsed as JSON: the raw body text is
 * boxed into a one-field object for the success listener, and each send attaches the CSRF token
 * and cookie saved in the "connect" preferences as headers.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class RawResultRequestG extends JsonObjectRequest {
    final SocialApi owner;
    private final Context context;

    RawResultRequestG(SocialApi owner, int method, String url, JSONObject jsonRequest, Listener<JSONObject> listener, ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.owner = owner;
        this.context = context;
    }

    // Wraps the raw response body as the "result" field of a JSON object.
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        JSONObject object = new JSONObject();
        try {
            // The body goes in as a plain string, so any reply text succeeds: an empty body gives
            // {"result":""}, and a JSON reply {"a":1} arrives escaped as {"result":"{\"a\":1}"};
            // bytes are decoded with the platform default charset.
            object.put("result", new String(response.data));
            return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed put reaches the error listener as a ParseError rather than the success
            // listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String stringCookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        Map<String, String> params = new HashMap();
        params.put("X-CSRF-Token", token);
        params.put("Cookie", stringCookie);
        return params;
    }
}
