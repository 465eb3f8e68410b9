/*
 * Request built by ScreenRequestManager.getPlaysList: it posts the tid and age filter with the
 * stored token and cookie as headers. The reply's raw text is kept under "result" rather than
 * parsed, then broadcast by PlaysListBroadcastSuccessListener, so a non-JSON reply still arrives
 * as a success broadcast.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PlaysListRequest extends JsonObjectRequest {
    final ScreenRequestManager screenRequestManager;
    private final Context context;

    PlaysListRequest(ScreenRequestManager screenRequestManager, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.screenRequestManager = screenRequestManager;
        this.context = context;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        // The raw body is wrapped under "result" instead of being parsed as JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            // Bytes are decoded with the platform default charset; a body of {"n":1} is broadcast
            // as {"result":"{\"n\":1}"}.
            jsonObject.put("result", new String(response.data));
            // Cache metadata comes from the response headers, as in the default parser.
            result = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            e.printStackTrace();
            // A ParseError makes Volley call PlaysListBroadcastErrorListener, which sends the
            // error broadcast.
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Read at send time from the "connect" preferences; absent values are sent as empty
        // strings.
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-CSRF-Token", token);
        headers.put("Cookie", cookie);
        return headers;
    }
}
