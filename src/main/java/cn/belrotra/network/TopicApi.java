/*
 * Issues topic-related JSON POST requests (Volley method 1) on the shared
 * DataApplication.requestQueue. Each method uses its own request class and a pair of listeners
 * wrapping the caller's StringCallback. Bodies are either empty or carry the topic id as tid. The
 * two paged methods append &page=N to the URL. Every method except loadTopicList passes context to
 * its request.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicApi {

	// ---------------------------------- loadTopicList
	public void loadTopicList(final Context context,
			final StringCallback callback) {
		// The body is the empty object {}; this method takes no context.
		JSONObject jsonRequest = new JSONObject();
		ParsedJsonRequest request = new ParsedJsonRequest(this,
				1, ApiUrls.popularStickersUrl, jsonRequest,
				new TopicListSuccessListener(this,callback), new SessionFailCallback(this,callback));
		DataApplication.requestQueue.add(request);
	}

	// ---------------------------------- loadTopicPage
	public void loadTopicPage(final Context context,
			final String tid, final int page,
			final StringCallback callback) throws JSONException {
		JSONObject jsonRequest = new JSONObject();
		// A null tid removes the key, so the server then receives {}.
		jsonRequest.put("tid", tid);
		// Page 2 yields stickersTilesUrl followed by &page=2, so the base URL must already contain
		// a query string.
		TokenParsedJsonRequest request = new TokenParsedJsonRequest(
				this, 1,
				ApiUrls.stickersTilesUrl + "&page=" + page, jsonRequest,
				new TopicPageSuccessListener(this,callback),
				new TopicPageErrorListener(this,callback), context);
		DataApplication.requestQueue.add(request);
	}

	// ---------------------------------- loadTopicDetail
	public void loadTopicDetail(final Context context,
			final String tid, final StringCallback callback) throws JSONException {
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("tid", tid);
		TokenHeaderJsonRequest request = new TokenHeaderJsonRequest(
				this, 1, ApiUrls.stickerDetailUrl, jsonRequest,
				new ParsedSuccessCallback(this,callback),
				new ParsedFailCallback(this,callback), context);
		DataApplication.requestQueue.add(request);
	}

	// ---------------------------------- followTopic
	public void followTopic(final Context context,
			final StringCallback callback) {
		// No topic id is taken, so the body here is always {}.
		JSONObject jsonRequest = new JSONObject();
		UserParsedJsonRequest request = new UserParsedJsonRequest(
				this, 1, ApiUrls.latestStickersUrl, jsonRequest,
				new HeaderSuccessCallback(this,callback), new HeaderFailCallback(this,callback),
				context);
		DataApplication.requestQueue.add(request);
	}

	// ---------------------------------- loadTopicReplyPage
	public void loadTopicReplyPage(final Context context,
			final String tid, final int page, final StringCallback callback)
			throws JSONException {
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("tid", tid);
		// The page is appended in the same way as in loadTopicPage; page 0 or negative values are
		// sent unchanged.
		SessionParsedJsonRequest request = new SessionParsedJsonRequest(
				this, 1,
				ApiUrls.stickersListUrl + "&page=" + page, jsonRequest,
				new JsonSuccessCallback(this,callback),
				new JsonFailCallback(this,callback), context);
		DataApplication.requestQueue.add(request);
	}
}
