/*
 * Volley POST request built by SocialApi.loadFansPage. It keeps the reply body as text under
 * "result" instead of parsing JSON, and sends the stored CSRF token and cookie. Volley calls
 * parseNetworkResponse off the main thread and later gives the wrapper to UidPageSuccessListener.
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

class UidPageRequest extends JsonObjectRequest {
    private final Context context;

    final SocialApi api;

    UidPageRequest(SocialApi socialApi, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener, Context appContext) {
        super(method, url, body, listener, errorListener);
        api = socialApi;
        context = appContext;
    }

    // The raw response body is wrapped under "result" instead of being parsed as JSON.
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        JSONObject result = new JSONObject();
        Response<JSONObject> response;
        try {
            // Default charset, whole body: a reply of abc turns into {"result":"abc"}, even when
            // the text is not JSON.
            result.put("result", new String(networkResponse.data));
            response = Response.success(result, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (JSONException e) {
            e.printStackTrace();
            // On JSONException a ParseError is returned, so the error listener runs instead of
            // onResponse.
            return Response.error(new ParseError(e));
        }
        return response;
    }

    // Sends the stored session token and cookie with the request.
    @Override
    public Map<String, String> getHeaders() {
        // Fetched per send from private preferences; an empty value goes out when a key is
        // missing.
        String token = context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = context.getSharedPreferences("connect", 0).getString("cookie", "");
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("X-CSRF-Token", token);
        headers.put("Cookie", cookie);
        return headers;
    }
}
