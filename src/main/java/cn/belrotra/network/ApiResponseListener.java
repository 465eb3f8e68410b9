/*
 * Adapts a successful Volley JSON response into a StringCallback success by handing over the
 * object's serialized text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class ApiResponseListener implements Response.Listener<JSONObject> {
    ApiResponseListener(ArticleApi2 owner, StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // toString yields compact JSON text, for example {"id":5}; the parsed object itself is not
        // passed on.
        callback.onSuccess(response.toString());
    }

    final ArticleApi2 owner;
    private final StringCallback callback;
}
