/*
 * Builds and queues the app's screen-level API calls on the shared DataApplication.requestQueue.
 * Each public method assembles a URL and a JSON body, pairs a request subclass with a success and
 * an error listener, and adds it; all pass Volley method 1, which is POST. The two filtered list
 * calls report through app-local broadcasts, the rest through the caller's StringCallback. Every
 * method returns once the request is queued, and results arrive later.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.Choice;
import cn.belrotra.model.list.LabeledRecord;
import cn.belrotra.util.ApiUrls;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenRequestManager {
    public void getRecreationList(Context context, LabeledRecord filter, int page) throws JSONException {
        // The page is appended with a leading "&", so page 3 produces the base URL followed by
        // "&page=3", which relies on the base URL already having a query string.
        String url = new StringBuilder(String.valueOf(ApiUrls.subjectsActivitiesFilterUrl)).append("&page=").append(page).toString();
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("tid", filter.getName());
        // tid and point are always put; with Android's org.json a null value removes the key, so a
        // null name or code simply leaves it out.
        jsonRequest.put("point", filter.getCode());
        // The other filter fields are optional, e.g. a filter with only note and flag set sends
        // tid, point, age_begin and age_end.
        if (filter.getValue() != null) {
            jsonRequest.put("distance", filter.getValue());
        }
        if (filter.getLabel() != null) {
            jsonRequest.put("date_type", filter.getLabel());
        }
        if (filter.getNote() != null) {
            jsonRequest.put("age_begin", filter.getNote());
        }
        if (filter.getFlag() != null) {
            jsonRequest.put("age_end", filter.getFlag());
        }
        // RecreationListRequest wraps the raw reply and the broadcast listeners forward it, so
        // results reach receivers registered for the recreation-list success or error action.
        JsonObjectRequest jsonObjectRequest = new RecreationListRequest(this, 1, url, jsonRequest, new RecreationListBroadcastSuccessListener(this, context), new RecreationListBroadcastErrorListener(this, context), context);
        // Nothing is sent until the request is added to the queue; the method returns right after.
        DataApplication.requestQueue.add(jsonObjectRequest);
    }

    public void submitFlag(Context context, Choice flag, StringCallback callback) throws JSONException {
        // The flag body is built from the Choice's key, value, label and extra; the outcome
        // reaches callback through FlagSuccessListener or FlagErrorListener.
        String url = ApiUrls.flagUrl;
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("flag_name", flag.getKey());
        jsonRequest.put("entity_id", flag.getValue());
        jsonRequest.put("action", flag.getLabel());
        jsonRequest.put("uid", flag.getExtra());
        JsonObjectRequest jsonObjectRequest = new TokenWrappedRequest(this, 1, url, jsonRequest, new FlagSuccessListener(this, callback), new FlagErrorListener(this, callback), context);
        DataApplication.requestQueue.add(jsonObjectRequest);
    }

    public void getNodeList(Context context, String fid, int page, StringCallback callback) throws JSONException {
        // Paged like the filter lists; with page 1 the URL ends in "&page=1".
        String url = new StringBuilder(String.valueOf(ApiUrls.subjectsListUrl)).append("&page=").append(page).toString();
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("tid", fid);
        // NodeListRequest wraps the body, so callback.onSuccess receives {"result":"<escaped
        // body>"} rather than the server's JSON.
        JsonObjectRequest jsonObjectRequest = new NodeListRequest(this, 1, url, jsonRequest, new NodeListSuccessListener(this, callback), new NodeListErrorListener(this, callback), context);
        DataApplication.requestQueue.add(jsonObjectRequest);
    }

    public void getNodeDetail(Context context, String id, StringCallback callback) throws JSONException {
        String url = ApiUrls.playBasicInfoUrl;
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("nid", id);
        // Only nid is sent; the request and listener types chosen here decide how the reply is
        // parsed and how callback is invoked.
        JsonObjectRequest jsonObjectRequest = new CookieRequest(this, 1, url, jsonRequest, new TokenSuccessListener(this, callback), new TokenErrorListener(this, callback), context);
        DataApplication.requestQueue.add(jsonObjectRequest);
    }

    public void getNodeLikes(Context context, String id, StringCallback callback) throws JSONException {
        String url = ApiUrls.playDetailUrl;
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("nid", id);
        // Same nid body as getNodeDetail but against the play detail URL, with its own request and
        // listener types.
        JsonObjectRequest jsonObjectRequest = new SessionRequest(this, 1, url, jsonRequest, new SessionSuccessListener(this, callback), new SessionErrorListener(this, callback), context);
        DataApplication.requestQueue.add(jsonObjectRequest);
    }

    public void getNearbyList(Context context, String point, int page, StringCallback callback) throws JSONException {
        // Pages through nearby results for the caller's point string, using the same "&page="
        // suffix rule.
        String url = new StringBuilder(String.valueOf(ApiUrls.nearbyPlaysUrl)).append("&page=").append(page).toString();
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("point", point);
        // Failures reach callback.onFail through toString, so unlike the other callback methods
        // here the argument is never null.
        JsonObjectRequest jsonObjectRequest = new NearbyListRequest(this, 1, url, jsonRequest, new NearbyListSuccessListener(this, callback), new NearbyListErrorListener(this, callback), context);
        DataApplication.requestQueue.add(jsonObjectRequest);
    }

    public void getPlaysList(Context context, LabeledRecord filter, int page) throws JSONException {
        String url = new StringBuilder(String.valueOf(ApiUrls.subjectsPlaysFilterUrl)).append("&page=").append(page).toString();
        JSONObject jsonRequest = new JSONObject();
        // Only tid and the optional age range are sent; unlike getRecreationList there is no
        // point, distance or date_type.
        jsonRequest.put("tid", filter.getName());
        if (filter.getNote() != null) {
            jsonRequest.put("age_begin", filter.getNote());
        }
        if (filter.getFlag() != null) {
            jsonRequest.put("age_end", filter.getFlag());
        }
        // Results go out as plays-list broadcasts, so a screen must register for those actions
        // before calling.
        JsonObjectRequest jsonObjectRequest = new PlaysListRequest(this, 1, url, jsonRequest, new PlaysListBroadcastSuccessListener(this, context), new PlaysListBroadcastErrorListener(this, context), context);
        DataApplication.requestQueue.add(jsonObjectRequest);
    }

    public void getNodeShares(Context context, String id, StringCallback callback) throws JSONException {
        String url = ApiUrls.articleDetailUrl;
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("nid", id);
        // NodeLikesHeaderRequest keeps JsonObjectRequest's own parsing, so the callback gets the
        // server's JSON re-serialized, and a reply that is not JSON ends in onFail.
        JsonObjectRequest jsonObjectRequest = new NodeLikesHeaderRequest(this, 1, url, jsonRequest, new NodeDetailSuccessListener(this, callback), new NodeDetailErrorListener(this, callback), context);
        DataApplication.requestQueue.add(jsonObjectRequest);
    }
}
