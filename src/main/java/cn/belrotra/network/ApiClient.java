/*
 * Builds JSON request bodies for posting and listing comments and hands them to the shared Volley
 * queue in DataApplication. Both methods return at once. The outcome reaches the StringCallback
 * later, through the listener objects passed to each request.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.FileItem;
import cn.belrotra.util.ApiUrls;

import com.android.volley.Request.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * REST API Client
 */
public class ApiClient {

    /**
     * Post a comment
     */
    public void postComment(final Context context, final FileItem file,
                            final StringCallback callback) throws JSONException {
        JSONObject postParams = new JSONObject();

        // The body maps FileItem getters onto API keys: getName gives nid, getUrl gives pid,
        // getSize gives subject, and getType gives the value inside comment_body.
        postParams.put("nid", file.getName());
        String pid = file.getUrl();
        // pid is added only when the url is non-null and non-empty, so a url of "" sends a body
        // with no pid key at all.
        if (pid != null && !"".equals(pid)) {
            postParams.put("pid", file.getUrl());
        }
        postParams.put("subject", file.getSize());
        // Produces comment_body as {"und": [{"value": type}]}, a single-element array inside an
        // object.
        JSONObject und = new JSONObject();
        und.put("value", file.getType());
        JSONArray arr = new JSONArray();
        arr.put(und);
        JSONObject format = new JSONObject();
        format.put("und", arr);
        postParams.put("comment_body", format);

        DbAuthHeaderRequestC extRequest = new DbAuthHeaderRequestC(this,
                Method.POST, ApiUrls.commentUrl, postParams,
                new SuccessListenerB(this, callback), new ErrorListenerK(
                this, callback), context);
        DataApplication.requestQueue.add(extRequest);
    }

    /**
     * Load Comments
     */
    public void loadComments(final Context context, String nid, int page,
                             final StringCallback callback) throws JSONException {
        JSONObject postParams = new JSONObject();
        postParams.put("nid", nid);

        // The page number is appended with "&", so page 2 requests commentListUrl followed by
        // "&page=2".
        TokenResultRequest request = new TokenResultRequest(this,
                Method.POST, ApiUrls.commentListUrl + "&page="
                + String.valueOf(page), postParams,
                new SuccessListenerB(this, callback),
                new GenericErrorListener(callback), context);
        DataApplication.requestQueue.add(request);
    }

}
