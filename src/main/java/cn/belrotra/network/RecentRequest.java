/*
 * JsonObjectRequest for the recent list that keeps the raw body text under "result" rather than
 * parsing it, and attaches the saved token and cookie as headers. It follows the same parse and
 * header steps as the article and featured requests.
 */
package cn.belrotra.network;

import android.app.Activity;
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

class RecentRequest extends JsonObjectRequest {
    final ArticleApi owner;
    private final Context context;

    RecentRequest(ArticleApi owner, int method,
                  String url, JSONObject jsonRequest, Listener<JSONObject> listener,
                  ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener,
                errorListener);
        this.owner = owner;
        this.context = context;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(
            NetworkResponse response) {
        // The raw body is wrapped under "result" instead of being parsed as JSON
        JSONObject jsonObject = new JSONObject();
        try {
            // Decoded with the platform default charset, ignoring any charset in Content-Type; a
            // body of [1] becomes {"result":"[1]"}.
            jsonObject.put("result", new String(response.data));
            return Response.success(jsonObject,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Both values are read fresh from the "connect" preferences on each call. A missing entry
        // yields "", which is still sent as an empty header value.
        String token = context.getSharedPreferences("connect",
                Activity.MODE_PRIVATE).getString("token", "");
        String cookie = context.getSharedPreferences("connect",
                Activity.MODE_PRIVATE).getString("cookie", "");

        Map<String, String> headers = new HashMap<>();
        headers.put("X-CSRF-Token", token);
        headers.put("Cookie", cookie);
        return headers;
    }
}
