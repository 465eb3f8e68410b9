/*
 * Sends profile and search updates as JSON POST requests (Volley method 1) on the shared
 * DataApplication.requestQueue. Each method puts its arguments into a JSON body and builds a
 * request class that wraps the raw reply under "result". It pairs that request with listeners that
 * forward to the StringCallback, then enqueues it. Calls return at once and the callback fires
 * later. None of these requests sends the stored token or cookie headers, and the context argument
 * is never used.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileApi {
	
	public void updateName(final Context context, final String name, final StringCallback callback) throws JSONException{
		JSONObject jsonRequest = new JSONObject();
		// JSONObject.put with a null name removes the key, so a null argument sends {} instead of
		// a null field.
		jsonRequest.put("name", name);
		NameRequest request = new NameRequest(
				this,1, ApiUrls.tagAutocompleteUrl,
				jsonRequest, new NameSuccessListener(
						this,callback), new NameErrorListener(this,callback));
		DataApplication.requestQueue.add(request);
	}
	
	public void queryRange(final Context context, final String begin, final String end, final int page, final StringCallback callback) throws JSONException{
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("begin", begin);
		jsonRequest.put("end", end);
		// The page is joined with &, so the base URL must already contain a query string; page 3
		// yields the base URL followed by &page=3. begin and end are sent exactly as given, with
		// no format check.
		RangeRequest request = new RangeRequest(this,
				1, ApiUrls.playsDateRangeUrl + "&page=" + page,
				jsonRequest, new RangeSuccessListener(this,callback),
				new RangeErrorListener(this,callback));
		DataApplication.requestQueue.add(request);
	}

	public void updateAlias(final Context context, final String name, final StringCallback callback) throws JSONException {
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("name", name);
		// The body has the same shape as updateName's, but it goes to a different URL through the
		// Alias listener classes.
		AliasRequest request = new AliasRequest(
				this,1, ApiUrls.tagSearchUrl, jsonRequest,
				new AliasSuccessListener(this,callback), new AliasErrorListener(
						this,callback));
		DataApplication.requestQueue.add(request);
	}
	
	public void updateNickname(final Context context, final String nickname, final StringCallback callback) throws JSONException{
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("nickname", nickname);
		// updateNickname and updateDisplayName both send {"nickname": ...}, but to different URLs
		// and through separate request and listener classes that behave the same here.
		ProfileNicknameRequest request = new ProfileNicknameRequest(this,
				1, ApiUrls.userAutocompleteUrl,
				jsonRequest, new ProfileNicknameSuccessListener(
						this,callback), new ProfileNicknameErrorListener(this,callback));
		DataApplication.requestQueue.add(request);
	}
	
	public void updateDisplayName(final Context context, final String nickname, final StringCallback callback) throws JSONException {
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("nickname", nickname);
		NicknameRequest request = new NicknameRequest(
				this,1, ApiUrls.userSearchUrl, jsonRequest,
				new NicknameSuccessListener(this,callback),new NicknameErrorListener(
						this,callback));
		DataApplication.requestQueue.add(request);
	}
	
	public void updateTitle(final Context context, final String title, final StringCallback callback) throws JSONException {
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("title", title);
		// updateTitle and updateTopicTitle likewise send an identical {"title": ...} body to
		// different URLs.
		TitleRequest request = new TitleRequest(
				this,1, ApiUrls.contentAutocompleteUrl,
				jsonRequest, new TitleSuccessListener(this,callback), new TitleErrorListener(this,callback));
		DataApplication.requestQueue.add(request);
	}
	
	public void updateTopicTitle(final Context context, final String title, final StringCallback callback) throws JSONException {
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("title", title);
		TopicTitleRequest request = new TopicTitleRequest(
				this,1, ApiUrls.contentSearchUrl,
				jsonRequest, new TopicTitleSuccessListener(
						this,callback), new TopicTitleErrorListener(this,callback));
		DataApplication.requestQueue.add(request);
	}
}
