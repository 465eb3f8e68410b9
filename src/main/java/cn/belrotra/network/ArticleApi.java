/*
 * Starts three list loads, each sent as a POST with a JSON body through its own request, success
 * and error classes. All of them are added to DataApplication's shared Volley queue. Success and
 * failure both end in the caller's StringCallback, so each call returns before any data arrives.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ApiUrls;

import com.android.volley.Request.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleApi {

    /**
     * Load articles
     */
    public void loadArticles(final Context context, int page,
                             long timestamp, final StringCallback callback)
            throws JSONException {
        JSONObject postParams = new JSONObject();

        // The timestamp goes into the body as a JSON number, while the page travels in the URL.
        postParams.put("timestamp", timestamp);

        // For example, page 3 posts to userFollowingUrl followed by "&page=3".
        ArticlesRequest request = new ArticlesRequest(this,
                Method.POST, ApiUrls.userFollowingUrl + "&page="
                + String.valueOf(page), postParams,
                new ArticlesSuccessListener(this, callback),
                new ArticlesErrorListener(this, callback), context);
        DataApplication.requestQueue.add(request);
    }

    public void loadFeatured(final Context context,
                             final StringCallback callback) {
        // No fields are put into this body, so an empty JSON object is sent. Unlike the other two
        // loaders, this method declares no JSONException.
        JSONObject postParams = new JSONObject();
        FeaturedRequest request = new FeaturedRequest(this, Method.POST,
                ApiUrls.recommendedRandomUsersUrl, postParams,
                new FeaturedSuccessListener(this, callback),
                new FeaturedErrorListener(this, callback), context);
        DataApplication.requestQueue.add(request);
    }

    public void loadRecent(final Context context, int page,
                           long timestamp, final StringCallback callback)
            throws JSONException {
        JSONObject postParams = new JSONObject();

        postParams.put("timestamp", timestamp);

        // Same shape as loadArticles, but against homepageAliasUrl with the Recent request and
        // listener classes.
        RecentRequest request = new RecentRequest(this, Method.POST,
                ApiUrls.homepageAliasUrl + "&page=" + String.valueOf(page),
                postParams,
                new RecentSuccessListener(this, callback),
                new RecentErrorListener(this, callback),
                context);
        DataApplication.requestQueue.add(request);
    }
}
