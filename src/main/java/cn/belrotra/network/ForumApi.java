/*
 * Builds and queues the forum's POST requests, one method per endpoint. Each method puts its id
 * arguments into a JSON body, picks a URL from ApiUrls, pairs a request class with a success
 * listener and an error listener that wrap the same callback, and adds it to the shared
 * DataApplication.requestQueue. Each method returns once the request is queued, and the outcome
 * arrives later through onSuccess or onFail. The Context passed in is held by the request and read
 * for the stored headers when it is sent.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ApiUrls;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumApi
{
	/**
	 * The page number is appended as a query parameter, so page 3 yields ApiUrls.placesTilesUrl +
	 * "&page=3". The declared JSONException comes from JSONObject.put.
	 */
	public void loadThreadPage(Context context, String tid, int page, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("tid", tid);
		ThreadPageRequest request = new ThreadPageRequest(Request.Method.POST, ApiUrls.placesTilesUrl + "&page=" + page, params, new ThreadPageSuccessListener(callback), new ThreadPageErrorListener(callback), context);
		// The request runs asynchronously, so the callback is invoked later by the queue, not
		// before this method returns.
		DataApplication.requestQueue.add(request);
	}

	public void loadThread(Context context, String tid, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("tid", tid);
		// No page parameter is added here, and ThreadRequest parses the response body as JSON
		// itself.
		ThreadRequest request = new ThreadRequest(Request.Method.POST, ApiUrls.tagDetailUrl, params, new ThreadSuccessListener(callback), new ThreadErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void loadUserThreadPage(Context context, String uid, String tid, int page, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("uid", uid);
		params.put("tid", tid);
		// The body carries both ids, so uid "7" and tid "12" give {"uid":"7","tid":"12"}.
		UserThreadPageRequest request = new UserThreadPageRequest(Request.Method.POST, ApiUrls.userTagUrl + "&page=" + page, params, new UserThreadPageSuccessListener(callback), new UserThreadPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void loadReplyPage(Context context, String tid, int page, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("tid", tid);
		ReplyPageRequest request = new ReplyPageRequest(Request.Method.POST, ApiUrls.tagsTilesUrl + "&page=" + page, params, new ReplyPageSuccessListener(callback), new ReplyPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void loadSection(Context context, String tid, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("tid", tid);
		// SectionRequest also parses the body as JSON, so a reply that is not JSON reaches onFail
		// as a parse error.
		SectionRequest request = new SectionRequest(Request.Method.POST, ApiUrls.placeDetailUrl, params, new SectionSuccessListener(callback), new SectionErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void loadFavoritePage(Context context, String tid, int page, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("tid", tid);
		FavoritePageRequest request = new FavoritePageRequest(Request.Method.POST, ApiUrls.contentTagsUrl + "&page=" + page, params, new FavoritePageSuccessListener(callback), new FavoritePageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void loadNotifyPage(Context context, String tid, int page, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("tid", tid);
		NotifyPageRequest request = new NotifyPageRequest(Request.Method.POST, ApiUrls.userShareTagsUrl + "&page=" + page, params, new NotifyPageSuccessListener(callback), new NotifyPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void loadCommentPage(Context context, String tid, int page, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("tid", tid);
		CommentPageRequest request = new CommentPageRequest(Request.Method.POST, ApiUrls.userSharePlacesUrl + "&page=" + page, params, new CommentPageSuccessListener(callback), new CommentPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void loadUserPostsPage(Context context, String uid, int page, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("uid", uid);
		// The body holds only uid. No tid is sent for this call.
		UserPostsPageRequest request = new UserPostsPageRequest(Request.Method.POST, ApiUrls.userUnofficialTagsUrl + "&page=" + page, params, new UserPostsPageSuccessListener(callback), new UserPostsPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}
}
