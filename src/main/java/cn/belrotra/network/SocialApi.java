/*
 * Builds and queues the app's POST calls to its social endpoints. Each public method assembles a
 * JSON body from its arguments or leaves it empty. It picks a URL from ApiUrls, appending the page
 * number where one is taken. It then pairs a request class with a success and an error listener
 * that both wrap the same StringCallback. The request is added to the shared
 * DataApplication.requestQueue and the method returns at once, so results reach the callback later
 * through those listeners. Methods that put values into the body declare JSONException from
 * JSONObject.put.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.FollowRequest;
import cn.belrotra.util.ApiUrls;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialApi {

    /**
     * Posts an empty body to the collection URL. The page is added to the query unchecked: page 3
     * appends "&page=3", and 0 or a negative number is sent as written.
     */
    public void loadPage(Context context, int page, StringCallback stringCallback) {
        JSONObject body = new JSONObject();
        String collectionUrl = ApiUrls.collectionUrl + "&page=" + page;
        RawResultRequestB request = new RawResultRequestB(this,Request.Method.POST, collectionUrl, body, new SuccessListenerA(this,stringCallback), new ErrorListenerA(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * The body combines uid and action copied from the FollowRequest with a fixed type of
     * "follow". The FollowPost listeners return the reply text or the error message.
     */
    public void postFollow(Context context, FollowRequest followRequest, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", followRequest.getUid());
        body.put("action", followRequest.getAction());
        body.put("type", "follow");
        HeaderJsonRequestA request = new HeaderJsonRequestA(this,Request.Method.POST, ApiUrls.relationshipsUrl, body, new FollowPostSuccessListener(this,stringCallback), new FollowPostErrorListener(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Nothing caller-specific is sent here: an empty body goes to the profile status URL.
     */
    public void loadSettings(Context context, StringCallback stringCallback) {
        JSONObject body = new JSONObject();
        HeaderJsonRequestD request = new HeaderJsonRequestD(this,Request.Method.POST, ApiUrls.profileStatusUrl, body, new SuccessListenerI(this,stringCallback), new ErrorListenerG(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * The body carries uids and the timestamp as a JSON number, and the page rides on the content
     * users URL. loadUsersPage, loadUidsPage and loadNotesPage hit the same URL with only uids in
     * the body.
     */
    public void loadUpdatesSince(Context context, String uids, int page, long timestamp, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uids", uids);
        body.put("timestamp", timestamp);
        String contentsUrl = ApiUrls.contentUsersUrl + "&page=" + page;
        DbAuthJsonRequestC request = new DbAuthJsonRequestC(this,Request.Method.POST, contentsUrl, body, new DbJsonResponseListenerB(this,stringCallback), new DbErrorListenerB(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts the uid to the user tiles URL with the page appended. FansSuccessListener returns the
     * reply's toString text, and FansErrorListener returns the error message. loadFavoritesPage
     * sends the same body to the same URL.
     */
    public void loadUserPage(Context context, String uid, int page, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        String usertilesUrl = ApiUrls.userTilesUrl + "&page=" + page;
        RawResultRequestA request = new RawResultRequestA(this,Request.Method.POST, usertilesUrl, body, new FansSuccessListener(this,stringCallback), new FansErrorListener(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * The uid is posted to the followed tags URL with no paging.
     */
    public void loadUser(Context context, String uid, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        DbAuthJsonRequestA request = new DbAuthJsonRequestA(this,Request.Method.POST, ApiUrls.followedTagsUrl, body, new SuccessListenerF(this,stringCallback), new ErrorListenerH(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Empty body; only the page number, appended to the popular shares URL, changes between calls.
     */
    public void loadHotPage(Context context, int page, StringCallback stringCallback) {
        JSONObject body = new JSONObject();
        String url = ApiUrls.popularSharesUrl + "&page=" + page;
        RawResultRequestE request = new RawResultRequestE(this,Request.Method.POST, url, body , new SuccessListenerH(this,stringCallback), new ErrorListenerF(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * UidsPageRequest wraps the raw body under "result", so UidsSuccessListener hands the caller
     * {"result":"…"} text rather than parsed JSON.
     */
    public void loadUsersPage(Context context, String uids, int page, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uids", uids);
        String contentsUrl = ApiUrls.contentUsersUrl + "&page=" + page;
        UidsPageRequest request = new UidsPageRequest(this,Request.Method.POST, contentsUrl, body, new UidsSuccessListener(this,stringCallback), new UidsErrorListener(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts the uid to the user detail URL, the same endpoint and body that loadFavorites uses.
     */
    public void loadUserInfo(Context context, String uid, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        DbAuthHeaderRequestB request = new DbAuthHeaderRequestB(this,Request.Method.POST, ApiUrls.userDetailUrl, body , new DbJsonResponseListenerC(this,stringCallback), new DbErrorListenerC(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Empty body to the recommended users URL, paged through the query string.
     */
    public void loadRecommended(Context context, int page, StringCallback stringCallback) {
        JSONObject body = new JSONObject();
        String url = ApiUrls.recommendedUsersUrl + "&page=" + page;
        RawResultRequestH request = new RawResultRequestH(this,Request.Method.POST, url, body , new SuccessListenerL(this,stringCallback), new ErrorListenerL(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts the uid to the following URL with the page appended. UidPageRequest sends the stored
     * token and cookie and returns the raw reply under "result".
     */
    public void loadFansPage(Context context, String uid, int page, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        String followingUrl = ApiUrls.followingUrl + "&page=" + page;
        UidPageRequest request = new UidPageRequest(this,Request.Method.POST, followingUrl, body, new UidPageSuccessListener(this,stringCallback), new UidPageErrorListener(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts the uid to the user tags URL, which loadStatus also uses. FollowTokenRequest parses
     * the reply as JSON, so a non-JSON body fails. LoggingErrorListener logs each error message
     * before calling onFail.
     */
    public void loadFans(Context context, String uid, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        FollowTokenRequest request = new FollowTokenRequest(this,Request.Method.POST, ApiUrls.userTagsUrl, body, new FollowSuccessListener(this,stringCallback), new LoggingErrorListener(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Empty body to the superplayers list URL, paged through the query string.
     */
    public void loadTopics(Context context, int page, StringCallback stringCallback) {
        JSONObject body = new JSONObject();
        String url = ApiUrls.superplayersListUrl + "&page=" + page;
        DbAuthJsonRequestB request = new DbAuthJsonRequestB(this,Request.Method.POST, url, body, new SuccessListenerM(this,stringCallback), new ErrorListenerM(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts the uid to the followed URL with the page appended. KeyPageRequest returns the body as
     * text under "result".
     */
    public void loadFollowingPage(Context context, String uid, int page, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        String usertilesUrl = ApiUrls.followedUrl + "&page=" + page;
        KeyPageRequest request = new KeyPageRequest(this,Request.Method.POST, usertilesUrl, body, new KeyPageSuccessListener(this,stringCallback), new KeyPageErrorListener(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts the uid to the user basic info URL. ActionTokenRequest keeps JSON parsing, so a reply
     * that is not a JSON object reaches ActionErrorListener.
     */
    public void loadFollowing(Context context, String uid, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        ActionTokenRequest request = new ActionTokenRequest(this,Request.Method.POST, ApiUrls.userBasicInfoUrl, body, new ActionSuccessListener(this,stringCallback), new ActionErrorListener(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Same body and URL as loadUserPage; only the request and listener classes differ.
     */
    public void loadFavoritesPage(Context context, String uid, int page, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        String usertilesUrl = ApiUrls.userTilesUrl + "&page=" + page;
        RawResultRequestC request = new RawResultRequestC(this,Request.Method.POST, usertilesUrl, body, new SuccessListenerD(this,stringCallback), new ErrorListenerC(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts the uid to the user detail URL without paging.
     */
    public void loadFavorites(Context context, String uid, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        HeaderJsonRequestB request = new HeaderJsonRequestB(this,Request.Method.POST, ApiUrls.userDetailUrl, body, new SuccessListenerC(this,stringCallback), new ErrorListenerB(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts uids to the content users URL with the page appended.
     */
    public void loadUidsPage(Context context, String uids, int page, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uids", uids);
        String contentsUrl = ApiUrls.contentUsersUrl + "&page=" + page;
        RawResultRequestD request = new RawResultRequestD(this,Request.Method.POST, contentsUrl, body, new SuccessListenerE(this,stringCallback), new ErrorListenerD(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Sends the uid to the user tags URL, the endpoint loadFans also calls.
     */
    public void loadStatus(Context context, String uid, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        HeaderJsonRequestC request = new HeaderJsonRequestC(this,Request.Method.POST, ApiUrls.userTagsUrl, body, new SuccessListenerG(this,stringCallback), new ErrorListenerE(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Another uids-only, paged post to the content users URL.
     */
    public void loadNotesPage(Context context, String uids, int page, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uids", uids);
        String contentsUrl = ApiUrls.contentUsersUrl + "&page=" + page;
        RawResultRequestF request = new RawResultRequestF(this,Request.Method.POST, contentsUrl, body, new SuccessListenerJ(this,stringCallback), new ErrorListenerI(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts the uid to the user detail alias URL.
     */
    public void loadDetail(Context context, String uid, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        DbAuthHeaderRequestA request = new DbAuthHeaderRequestA(this,Request.Method.POST, ApiUrls.userDetailAliasUrl, body , new DbJsonResponseListenerA(this,stringCallback), new DbErrorListenerA(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Unlike the uid-based calls, the body key is nid. The page is appended to the plus1 users
     * URL.
     */
    public void loadCommentsPage(Context context, String nid, int page, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("nid", nid);
        String usertilesUrl = ApiUrls.plus1UsersUrl + "&page=" + page;
        RawResultRequestG request = new RawResultRequestG(this,Request.Method.POST, usertilesUrl, body, new SuccessListenerK(this,stringCallback), new ErrorListenerJ(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }
}
