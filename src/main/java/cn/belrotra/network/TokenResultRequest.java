/*
 * Volley POST request owned by an ApiClient rather than SocialApi. It attaches the stored CSRF
 * token and cookie and hands back the raw response body as text instead of parsed JSON.
 * parseNetworkResponse wraps the body under "result", and the success listener receives that
 * object.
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

class TokenResultRequest extends JsonObjectRequest {
    private final Context context;

    final ApiClient api;

    TokenResultRequest(ApiClient networkApi, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener, Context appContext) {
        super(method, url, body, listener, errorListener);
        api = networkApi;
        context = appContext;
    }

    // The raw response body is wrapped under "result" instead of being parsed as JSON.
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        JSONObject result = new JSONObject();
        Response<JSONObject> response;
        try {
            // Default-charset decoding of the whole body, so a body of abc yields
            // {"result":"abc"}, and a non-JSON body is not an error.
            result.put("result", new String(networkResponse.data));
            response = Response.success(result, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (JSONException e) {
            e.printStackTrace();
            // JSONException is reported as a ParseError, which Volley sends to the error listener.
            return Response.error(new ParseError(e));
        }
        return response;
    }

    // Sends the stored session token and cookie with the request.
    @Override
    public Map<String, String> getHeaders() {
        // Values are looked up at send time in private mode; an absent key is sent as an empty
        // string.
        String token = context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = context.getSharedPreferences("connect", 0).getString("cookie", "");
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("X-CSRF-Token", token);
        headers.put("Cookie", cookie);
        return headers;
    }
}
