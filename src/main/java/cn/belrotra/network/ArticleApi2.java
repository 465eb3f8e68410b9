/*
 * Issues article-related JSON POST requests (Volley method 1) on the shared
 * DataApplication.requestQueue. Each method builds a body that is either empty or holds nid, pairs
 * a request class with a success listener and a failure listener, and enqueues it. Each method
 * returns before any reply arrives, and results come back later through those listeners. Only the
 * two nid methods pass context on; the others ignore it.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleApi2 {
	/*
	 * loadArticleList
	 */
	public void loadArticleList(final Context context, final StringCallback callback) {
		// An empty object is still sent as the body, so the POST goes out with {} rather than with
		// no body.
		JSONObject jsonRequest = new JSONObject();
		JsonBodyRequest request = new JsonBodyRequest(this,1,ApiUrls.subjectCategoriesUrl,jsonRequest,new ObjectSuccessCallback(this,callback),new ApiFailureListener(this,callback));
		DataApplication.requestQueue.add(request);
	}

	// ---------------------------------- loadArticleAuth
	public void loadArticleAuth(final Context context,final String nid) throws JSONException{
		JSONObject jsonRequest = new JSONObject();
		// With a null nid, JSONObject.put removes the key rather than storing null, so the body
		// becomes {}.
		jsonRequest.put("nid", nid);
		// No StringCallback is taken here: the outcome goes only to the listeners built from
		// context, so the caller gets no direct result.
		ApiAuthRequest request = new ApiAuthRequest(this,1,ApiUrls.deletedShareUrl,jsonRequest,new DeletePhotoSuccessBroadcaster(this,context),new DeletePhotoErrorBroadcaster(this,context),context);
		DataApplication.requestQueue.add(request);
	}
	
	// ---------------------------------- loadNidDetail
	public void loadNidDetail(final Context context, final String nid, final StringCallback callback) throws JSONException {
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("nid", nid);
		// Unlike loadArticleAuth, the outcome reaches the given callback, and context is handed
		// only to the request constructor.
		ApiAuthRequestB request = new ApiAuthRequestB(this,1,ApiUrls.shareDetailUrl,jsonRequest,new ApiSuccessHandler(this,callback),new ApiErrorHandler(this,callback),context);
		DataApplication.requestQueue.add(request);
	}

	/*
	 * favorite
	 */
	public void favoriteArticle(final Context context,final StringCallback callback) {
		JSONObject jsonRequest = new JSONObject();
		// The callback is shared by both listeners, so exactly one of onSuccess or onFail is
		// expected per call.
		JsonResponseRequest request = new JsonResponseRequest(this,1,ApiUrls.popularTagsUrl,jsonRequest,new ApiResultListener(this,callback),new ApiErrorCallback(this,callback));
		DataApplication.requestQueue.add(request);
	}

	/*
	 * likeArticle
	 */
	public void likeArticle(final Context context,final StringCallback callback) {
		JSONObject jsonRequest = new JSONObject();
		CommentRequest request = new CommentRequest(this,1,ApiUrls.popularPlacesUrl,jsonRequest,new CommentSuccessListener(this,callback),new CommentErrorListener(this,callback));
		DataApplication.requestQueue.add(request);
	}

	/*
	 * collectArticle
	 */
	public void collectArticle(final Context context,final StringCallback callback) {
		JSONObject jsonRequest = new JSONObject();
		ParsedJsonRequest2 request = new ParsedJsonRequest2(this,1,ApiUrls.subjectListUrl,jsonRequest,new ApiSuccessListener(this,callback),new ApiErrorListener(this,callback));
		DataApplication.requestQueue.add(request);
	}

	/*
	 * shareArticle
	 */
	public void shareArticle(final Context context,final StringCallback callback){
		JSONObject jsonRequest = new JSONObject();
		PlainJsonRequest request = new PlainJsonRequest(this,1,ApiUrls.recommendSubjectsUrl,jsonRequest,new ApiResponseListener(this,callback),new ApiFailureHandler(this,callback));
		DataApplication.requestQueue.add(request);
	}
}
